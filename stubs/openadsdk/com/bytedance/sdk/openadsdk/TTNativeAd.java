/*
 * Ads here carry fixed text, no images, icon or logo, and interaction type 0, where the SDK's ads
 * come from its server with their own media.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt here: it hands
 * one plain text ad for a slot, with no images and no network. Only the members that the app calls.
 * A plain text ad: a title and a description, no images, no icon and no logo; its dislike dialog
 * lists the filter words and reports the one picked.
 */
public class TTNativeAd {
    private final AdSlot slot;
    private final String title;
    private final String description;
    private final DislikeInfo dislikeInfo = new DislikeInfo(
            Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("内容重复")), new PersonalizationPrompt("个性化推荐"));
    private ExpressRenderListener renderListener;
    private Dialog dislikeDialog;

    TTNativeAd(AdSlot slot, String title, String description) {
        this.slot = slot;
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public TTImage getIcon() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    /** No interaction: a plain text ad opens nothing. */
    public int getInteractionType() {
        return 0;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /** Text needs no rendering work: success is reported on the main thread. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (renderListener != null) {
                    renderListener.onRenderSuccess(null, slot.expressWidth, slot.expressHeight, true);
                }
            }
        });
    }

    /**
     * The views and the dislike view are ignored, so no click reaches the listener, and the show
     * is reported at once instead of when the ad is displayed.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        listener.onAdShow(this);
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(Dialog dialog) {
        this.dislikeDialog = dialog;
    }

    public TTAdDislike getDislikeDialog(final Activity activity) {
        return new TTAdDislike() {
            private DislikeInteractionCallback callback;

            @Override
            public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
                this.callback = callback;
            }

            @Override
            public void showDislikeDialog() {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                    return;
                }
                final List<FilterWord> words = dislikeInfo.getFilterWords();
                String[] names = new String[words.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = words.get(i).getName();
                }
                new AlertDialog.Builder(activity)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The callback is used unchecked, so setDislikeInteractionCallback
                                // must be called before showDislikeDialog.
                                callback.onSelected(which, words.get(which).getName());
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.onCancel();
                            }
                        })
                        .show();
                callback.onShow();
            }
        };
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
