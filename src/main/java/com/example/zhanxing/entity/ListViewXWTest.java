package com.example.zhanxing.entity;

/**
 * 测试列表的一行：测试的图片
 */
public class ListViewXWTest {
    /**
     * A drawable resource id, passed to setImageResource by ListViewAdapter_Test.
     */
    private int img;

    public ListViewXWTest(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
