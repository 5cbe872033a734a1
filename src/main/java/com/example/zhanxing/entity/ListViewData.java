package com.example.zhanxing.entity;

/**
 * “我的”列表的一行：文字和图标
 */
public class ListViewData {
    private String name;
    /**
     * A drawable resource id, passed to setImageResource by ListViewAdapter.
     */
    private int icon;

    public ListViewData(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
