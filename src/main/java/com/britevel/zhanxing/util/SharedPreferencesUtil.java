/*
 * Reads and writes boolean settings in a private SharedPreferences file whose name is given at
 * construction.
 */
package com.britevel.zhanxing.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *@describe 读写一个SharedPreferences文件中的设置
 */
public class SharedPreferencesUtil {
    private SharedPreferences sharedPreferences;

    public SharedPreferencesUtil(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // Returns false when the key has never been written.
        return sharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }
}
