/*
 * Runs HttpUtils.getJsonFromNet on a background thread for the first URL given to execute, and
 * hands the result string to an OnGetNetDataListener on the main thread. An optional progress
 * dialog is built in the constructor, shown before the request starts and dismissed before the
 * callback runs.
 */
package com.britevel.zhanxing.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 *@describe 联网获取数据AsyncTask
 */
public class LoadDataAsyncTask extends AsyncTask<String, Void, String> {

    Context context;
    OnGetNetDataListener onGetNetDataListener;
    ProgressDialog dialog;
    boolean isShowDialog = false;

    /**
     * @param isShowDialog 是否显示dialog
     */
    public LoadDataAsyncTask(Context context, OnGetNetDataListener onGetNetDataListener, boolean isShowDialog) {
        this.context = context;
        this.onGetNetDataListener = onGetNetDataListener;
        this.isShowDialog = isShowDialog;
        // Built up front, so onPreExecute and onPostExecute only need to show and dismiss it.
        initDialog();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        dialog = new ProgressDialog(context);
        dialog.setTitle("提示信息");
        dialog.setMessage("正在加载中");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (isShowDialog) {
            dialog.show();
        }
    }
    /**
     * @param params 联网请求地址
     */
    @Override
    protected String doInBackground(String... params) {
        // Only params[0] is read, so execute must be given at least one URL.
        return HttpUtils.getJsonFromNet(params[0]);
    }

    /**
     * @param s （doInBackground）doInBackground()的执行结果 Json类型的String
     */
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // onSuccess runs after a failed request as well, receiving the empty string HttpUtils
        // returns then.
        if (isShowDialog) {
            dialog.dismiss();
        }
        //设置回调
        onGetNetDataListener.onSuccess(s);
    }

    /**
     * 数据回调接口
     */
    public interface OnGetNetDataListener {
        /**
         * Receives the body text, or an empty string when the request failed.
         */
        void onSuccess(String result);
    }

}
