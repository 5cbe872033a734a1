package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt here: it hands
 * one plain text ad for a slot, with no images and no network. Only the members that the app calls.
 * An ad request: how many ads, and at what size (the stand-in serves every slot and kind alike).
 */
public class AdSlot {
    public static final int TYPE_BANNER = 1;

    int adCount = 1;
    float expressWidth;
    float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * This stub drops the code id. The SDK's AdSlot keeps it and returns it from getCodeId.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
