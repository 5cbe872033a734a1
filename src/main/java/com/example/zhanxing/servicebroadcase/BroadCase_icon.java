package com.example.zhanxing.servicebroadcase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver with an empty onReceive, so any broadcast delivered here is accepted and ignored.
 */
public class BroadCase_icon extends BroadcastReceiver {
    public BroadCase_icon() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // TODO: This method is called when the BroadcastReceiver is receiving
        // an Intent broadcast.
    }
}
