/*
 * One row of the result list: a title, a value, a color resource and a display type.
 */
package com.britevel.zhanxing.analysisfragment;

/**
 * 星座测算列表的一行：type 0 显示文字，type 1 把值显示为指数（星级）
 */
public class AnalysisListViewBean {
    String title;
    String value;
    int colorRes;
    /**
     * 1 selects the rating bar; any other value shows the value as plain text.
     */
    int type;

    public AnalysisListViewBean(String title, String value, int colorRes, int type) {
        this.title = title;
        this.value = value;
        this.colorRes = colorRes;
        this.type = type;
    }
}
