/*
 * Fetches a URL over HttpURLConnection with the default GET and returns the whole body as a
 * string.
 */
package com.britevel.zhanxing.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *@describe 联网获取数据
 */
public class HttpUtils {
    public static String getJsonFromNet(String urlStr){

        // The body is gathered in memory 1024 bytes at a time and decoded with the platform
        // default charset by toString.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn =(HttpURLConnection) url.openConnection();
            // The connection is disconnected in finally, which also closes the stream if reading fails.
            conn.connect();
            InputStream is = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            is.close();
            return bos.toString();

        } catch (Exception e) {
            // Any failure, including a malformed URL or an error status that makes getInputStream
            // throw, is printed and turned into an empty string, so an empty result stands for
            // both an error and an empty body.
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
