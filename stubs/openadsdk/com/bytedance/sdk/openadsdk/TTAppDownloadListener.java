package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt here: it hands
 * one plain text ad for a slot, with no images and no network. Only the members that the app calls.
 * Progress of an app that a download ad installs; the stand-in's ads download nothing.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);
}
