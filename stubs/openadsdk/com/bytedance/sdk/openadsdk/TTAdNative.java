package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt here: it hands
 * one plain text ad for a slot, with no images and no network. Only the members that the app calls.
 * Loads answer on the main thread after the call returns, as the SDK's do.
 */
public class TTAdNative {
    /**
     * Never calls onError; the real SDK reports failed loads there.
     */
    public void loadNativeAd(final AdSlot slot, final NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<TTNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new TTNativeAd(slot, "星座", "每日运势、星座配对，天天更新"));
                }
                listener.onNativeAdLoad(ads);
            }
        });
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }
}
