/*
 * Lets the user pick a zodiac sign and loads that sign's daily fortune from a signed HTTP API into
 * a list. Tapping the image opens the sign dialog, and its callback stores the index, swaps the
 * image, installs a fresh adapter over the shared data list and, if a network is available, sends
 * a message to the handler. The handler starts a worker thread that builds a dated, HMAC-signed
 * GET request, reads the whole response and posts it back through the same handler. On the main
 * thread, onSuccess then parses the JSON, refills the list rows and the footer, and notifies the
 * adapter.
 */
package com.britevel.zhanxing.analysisfragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.britevel.zhanxing.R;
import com.britevel.zhanxing.util.Base64Encoder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AnalysisFragment extends Fragment {
    ListView lv;
    AnalysisListViewAdapter adapter;
    List<AnalysisListViewBean> mDatas;
    RelativeLayout relativeLayout, bottomLayout;
    TextView nameTv, workTv, loveTv, healthTv, moneyTv, numberTv, qftv, ysTv, summeryTv;
    private TextView footerTv;
    Button btn;
    ImageView iv;
    /**
     * Indexed by the sign index 0 to 11, the same index that is sent to the API plus one.
     */
    int photo[] = {R.mipmap.by, R.mipmap.jn, R.mipmap.ssz, R.mipmap.jx, R.mipmap.sz, R.mipmap.cn, R.mipmap.tp,
            R.mipmap.tx, R.mipmap.ss, R.mipmap.mj, R.mipmap.sp, R.mipmap.sy};
    /**
     * -1 means no sign has been chosen yet; the dialog callback sets it before a request starts.
     */
    int positions = -1;
    String name[] = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * Bound to the main thread, where the fragment is created. Any message starts a worker thread
     * for the request, and the worker later posts the result back through this handler, so view
     * updates run on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            new Thread(runnable).start();
        }
    };
    /**
     * Reads the positions field when it runs, so it fetches whichever sign was chosen most
     * recently.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                getNet(positions);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaxes the thread policy to permit every operation on the current thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_analysis, container, false);
        initView(view);
        // Created once per view; later adapters are all built around this same list, which
        // onSuccess fills in place.
        mDatas = new ArrayList<>();
        ivListener();
        return view;
    }

    private void ivListener() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AnalysisCustomDialog(getContext(), new AnalysisCustomDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String positions1) {
                        //根据点击的位置重新给positions赋值和iv
                        positions = Integer.parseInt(positions1);
                        iv.setImageResource(photo[positions]);
                        // Only indices 0 to 11 go on to start a request; any other value shows a
                        // prompt instead.
                        if (positions >= 0 && positions <= 11) {
                            if (adapter != null) {
                                lv.setAdapter(null);
                            }
                            //判断网络是否连接成功，成功的话发送一条消息取建立网络请求，失败的话提示用户打开网络
                            if (isNetworkConnected(getActivity())) {
                                handler.sendEmptyMessage(0);
                            } else {
                                Toast.makeText(getContext(), "请连接网络", Toast.LENGTH_SHORT).show();
                            }
                            //数据有所改变，所以重新实例化adapter，重新为ListView赋值，并刷新
                            adapter = new AnalysisListViewAdapter(getContext(), mDatas);
                            // The adapter is created right after the message is sent but before
                            // the worker's result can be posted back, since that post runs only
                            // after this callback returns. So the adapter notified in onSuccess is
                            // this one, backed by the list it refills.
                            lv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "请先选择星座", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Formats the query date as year-month-day in the device's default time zone.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Runs on the worker thread. Signing failures propagate to the runnable, while any failure
     * during the request is caught and logged, and in that case nothing is posted back.
     */
    private void getNet(int positions1) throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
        //建立网络请求需要的头部信息
        Calendar cd = Calendar.getInstance();
        // The header date uses the US locale so day and month names stay in English, and GMT as
        // its zone. This same string is both signed and sent, so the two must stay one value.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String xdate = sdf.format(cd.getTime());
        String source = "market";
        String id = "YOUR_SECRET_ID";
        String key = "YOUR_SECRET_KEY";
        // Signs the date and source values; both are also sent as headers below so the server can
        // check the signature.
        String authorization = calcAuthorization(source, id, key, xdate);//签名

        java.util.Map<String, String> headers = new java.util.HashMap<String, String>();
        headers.put("X-Source", source);
        headers.put("X-Date", xdate);
        headers.put("Authorization", authorization);

        //获取当前日期的方法
        Date date = new Date();
        String nowTime = sdf1.format(date);
        java.util.Map<String, String> querys = new java.util.HashMap<String, String>();
        // Converts the 0-based sign index to the API's 1-to-12 range, e.g. index 0 is sent as
        // astroid=1.
        querys.put("astroid", "" + (positions1 + 1));//1-12
        querys.put("date", nowTime);

        //请求
        String url = "http://service-4dzpwqmk-1257101137.gz.apigw.tencentcs.com/release/astro/fortune";
        //    包体
        java.util.Map<String, String> bodys = new java.util.HashMap<String, String>();

        java.util.Map<String, Boolean> set = new java.util.HashMap<String, Boolean>();
        set.put("POST", true);
        set.put("PUT", true);
        set.put("PATCH", true);

        if (!querys.isEmpty()) {
            // HashMap iteration order is unspecified, so the two query parameters may appear in
            // either order.
            url += ("?" + urlencode(querys));
        }

        BufferedReader reader = null;
        StringBuilder responseMsg = new StringBuilder();
        try {

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 5 seconds. A timeout throws into the
            // catch below, which only logs it, so the list is left unchanged.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");

            for (java.util.Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }

            if (set.get("GET") != null) {
                String body = urlencode(bodys);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                conn.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(body);
                wr.flush();
                wr.close();

            }


            // Response lines are joined without separators, which is enough for the JSON parsing
            // in onSuccess.
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String output;
            while ((output = reader.readLine()) != null) {
                responseMsg.append(output);
            }

//如果请求成功，判断responseMst是否为空（回到主线程更新列表）
            final String response = responseMsg.toString();
            // This code is still on the worker thread, so the result is handed to the main-thread
            // handler before any view is touched.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        onSuccess(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void initView(View view) {

        iv = view.findViewById(R.id.analysis_iv);
        lv = view.findViewById(R.id.analysisFrag_lv);
        relativeLayout = view.findViewById(R.id.main_layout);

//        inflate的第二个参数表示所生成的view的父亲
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.analysis_foot_layout, null);
        // The footer is added once, when the view is built and before any adapter is set; its text
        // view shows the summary from each response.
        lv.addFooterView(footerView);
        footerTv = footerView.findViewById(R.id.footerstar_tv_info);
    }


    /**
     * Gson maps the JSON onto AnalysisBean and its result.today section. The eight rows then
     * replace any rows left from the previous sign in the same list.
     */
    public void onSuccess(String responseString) {
//如果请求到数据不为空
        if (!TextUtils.isEmpty(responseString)) {
            //        解析数据
            Gson gson = new Gson();
            AnalysisBean analysisBean = gson.fromJson(responseString, AnalysisBean.class);
            AnalysisBean.ResultBean.TodayBean todayBean = analysisBean.getResult().getToday();
            Log.d("today", todayBean.getLove());
            //        将数据加进去
            if (mDatas.size() > 0) {
                mDatas.clear();
            }
            AnalysisListViewBean bean;
            // The third argument is a colour resource and the fourth a flag: 1 on the four index
            // rows (health, love, career, money) and 0 on the rest; what the flag changes is up to
            // the adapter.
            bean = new AnalysisListViewBean("您的星座： ", analysisBean.getResult().getAstroname(), R.color.mainColor1, 0);
            mDatas.add(bean);
            bean = new AnalysisListViewBean("速配星座： ", todayBean.getStar(), R.color.mainColor1, 0);
            mDatas.add(bean);
            bean = new AnalysisListViewBean(" 幸运色： ", todayBean.getColor(), R.color.mainColor1, 0);
            mDatas.add(bean);
            bean = new AnalysisListViewBean("健康指数： ", todayBean.getHealth(), R.color.mainColor1, 1);
            mDatas.add(bean);
            bean = new AnalysisListViewBean("幸运指数： ", todayBean.getLove(), R.color.mainColor1, 1);
            mDatas.add(bean);
            bean = new AnalysisListViewBean("工作指数： ", todayBean.getCareer(), R.color.mainColor1, 1);
            mDatas.add(bean);
            bean = new AnalysisListViewBean("财运指数:  ", todayBean.getMoney(), R.color.mainColor1, 1);
            mDatas.add(bean);
            bean = new AnalysisListViewBean("幸运数字： ", todayBean.getNumber(), R.color.mainColor1, 0);
            mDatas.add(bean);
            // Keeps only the text before the first occurrence of "作者". If that marker is missing,
            // split returns the whole string as element 0.
            String[] summary = todayBean.getPresummary().split("作者");
            footerTv.setText(summary[0]);

            // Notifies the adapter created in the dialog callback, which shares this list.
            adapter.notifyDataSetChanged();
        }

    }


    //    判断网络是否连接（判断网络可不可用）
    public boolean isNetworkConnected(Context context) {
        // Returns false when context is null or there is no active network; otherwise returns
        // whether the active network is available.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    //    计算权限值
    public static String calcAuthorization(String source, String id, String key, String xdate)
            throws NoSuchAlgorithmException, UnsupportedEncodingException, InvalidKeyException {

        // The signed text is "x-date: <date>", a newline, then "x-source: <source>". It is hashed
        // with HMAC-SHA1 keyed by the UTF-8 bytes of key and Base64-encoded. The result is wrapped
        // as hmac id="<id>", algorithm="hmac-sha1", headers="x-date x-source",
        // signature="<base64>". The header names listed must match the signed lines and their
        // order.
        String signStr = "x-date: " + xdate + "\n" + "x-source: " + source;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), mac.getAlgorithm()));
        byte[] hash = mac.doFinal(signStr.getBytes("UTF-8"));

        Base64Encoder base64Encoder = new Base64Encoder();
        String sign1 = base64Encoder.encode(hash);

        return "hmac id=\"" + id + "\", algorithm=\"" + "hmac-sha1" + "\", headers=\"" + "x-date x-source" + "\", signature=\"" + sign1 + "\"";
    }

    /**
     * Joins entries as key=value pairs separated by &, with each side URL-encoded as UTF-8. For
     * example, key "a b" with value "x&y" gives a+b=x%26y, and an empty map gives an empty string.
     */
    public static String urlencode(java.util.Map<?, ?> data) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<?, ?> i : data.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }

            sb.append(String.format("%s=%s", URLEncoder.encode(i.getKey().toString(), "UTF-8"), URLEncoder.encode(i.getValue().toString(), "UTF-8")));

        }
        return sb.toString();
    }


}
