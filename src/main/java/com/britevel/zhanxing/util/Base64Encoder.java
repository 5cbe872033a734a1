/*
 * Encodes bytes as standard Base64 on one line, because NO_WRAP drops the line breaks that DEFAULT
 * inserts.
 */
package com.britevel.zhanxing.util;

import android.util.Base64;

/**
 *@describe 标准Base64编码
 */
public class Base64Encoder {
    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
