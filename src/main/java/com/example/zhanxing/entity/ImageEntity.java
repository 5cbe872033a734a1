package com.example.zhanxing.entity;

/**
 * 旋转木马上的一张星座图片
 */
public class ImageEntity {
    /**
     * A drawable resource id, passed to setImageResource by DSViewAdapter.
     */
    private int img;

    public ImageEntity(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
