/*
 * Builds form parameters from an HzSDKBean or a caller map, adds fixed app and device fields,
 * encrypts the joined query with ParamCrypto and POSTs it as one data= field to a path under
 * UrlConfig.BASE_URL. sendTrigger, sendBanner and sendRequest each run buildQuery and then post,
 * and the first two call buildParams before that. post uses an HTTPS connection with its own TLS
 * context, or falls back to postUrl, and readStream turns the response into a string. The static
 * deviceId and emmaSuffix are shared by every instance and are filled lazily on first need.
 */
package com.pelnovik.hezisdk.httpClient;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.device.ScreenUtils;
import com.pelnovik.hezisdk.utils.EncodeUtils;
import com.pelnovik.hezisdk.utils.HzSDKFileUtils;
import com.pelnovik.hezisdk.utils.Logger2;
import com.pelnovik.hezisdk.utils.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HzSDKHttpRequest {
    private Context context;
    /**
     * Derived from the app key by replaceEmmaDomain and cached there. Because it is static, all
     * instances share it, and it is not derived again while it is non-empty.
     */
    private static String emmaSuffix;
    private HzSDKFileUtils fileUtils;



    private final int connectTimeout = 30 * 1000;
    private final int readTimeout = 20 * 1000;
    /**
     * Set by the first constructor call that finds it empty and then reused by every instance.
     * buildQuery sends it as device_id, so a null value goes out as the text null.
     */
    public static String deviceId;

    public HzSDKHttpRequest(Context context) {
        // Only the application context is kept, so a passed Activity is not held for the lifetime
        // of this object.
        this.context = context.getApplicationContext();
        this.fileUtils = new HzSDKFileUtils(this.context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = EncodeUtils.getDeviceId();
        }
    }

    public String sendTrigger(HzSDKBean bean) {
        String result = "";
        // A missing event or user name returns null before any network call, unlike the empty
        // string that result starts with.
        if (TextUtils.isEmpty(bean.getEvent())) {
            Logger2.log("hdhzSdk", "event value is null!");
            return null;
        }
        if (TextUtils.isEmpty(bean.getUserName())) {
            Logger2.log("hdhzSdk", "username value is null!");
            return null;
        }
        HashMap<String, String> param = buildParams(bean);
        String p = buildQuery(param, true);
        try {
            Logger2.log("request URL=",UrlConfig.BASE_URL + UrlConfig.TRIGGER_PATH);
            // post catches its own exceptions and returns their message, so result can be a server
            // body, an error body, an exception message or null.
            result = post(UrlConfig.BASE_URL + UrlConfig.TRIGGER_PATH, p);
            Logger2.log("HdhzSDK trigger result==>", result + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private HashMap<String, String> buildParams(HzSDKBean bean) {
        final HashMap<String, String> params = new HashMap<>();
        // The app key is always sent, read from the HzSDK singleton at call time.
        params.put("key", HzSDK.getInstance().getAppkey());

        if (!TextUtils.isEmpty(bean.getPositionKey())) {
            params.put("position_key", bean.getPositionKey());
        }
        if (!TextUtils.isEmpty(bean.getEvent())) {
            params.put("event", bean.getEvent());
        }
        // username and mobile are always put, and string concatenation turns null into the text
        // null; for example, a bean with no mobile sends mobile=null.
        params.put("username", "" + bean.getUserName());
        params.put("mobile", "" + bean.getMobile());

        if (!TextUtils.isEmpty(bean.getProvince())) {
            params.put("province", bean.getProvince());
        }
        if (!TextUtils.isEmpty(bean.getCity())) {
            params.put("city", bean.getCity());
        }
        if (!TextUtils.isEmpty(bean.getSex())) {
            params.put("sex", bean.getSex());
        }
        if (!TextUtils.isEmpty(bean.getPrice())) {
            params.put("price", bean.getPrice());
        }
        // Reserve params go in last, so a reserve entry with the same name as a field above, such
        // as city, replaces it. buildQuery later overwrites its own keys, such as os or device_id,
        // either way.
        if (bean.getReserveParams() != null && bean.getReserveParams().size() > 0) {
            params.putAll(bean.getReserveParams());
        }
        return params;
    }

    public String sendBanner(String userId, HzSDKBean bean) {
        String result = null;
        // Both userId and the bean's position key must be non-empty. userId is only checked here
        // and is not added to the parameters.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(bean.getPositionKey())) {
            Logger2.log("HdhzSDK_result", "ERROR:key value or positionkey is null");
            return null;
        }
        final HashMap<String, String> params = buildParams(bean);
        try {
            Logger2.log("request URL=",UrlConfig.BASE_URL + UrlConfig.BANNER_PATH);
            final String p = buildQuery(params, true);
            result = post(UrlConfig.BASE_URL + UrlConfig.BANNER_PATH, p);
            Logger2.log("HdhzSDK banner result==>", result + "");
        } catch (Exception e) {
            Logger2.log("HdhzSDK_request", "request error :" + e);
        }
        return result;
    }


    /**
     * The caller's map is passed straight to buildQuery, which adds the device fields to it, so
     * the map still holds those extra entries after the call.
     */
    public String sendRequest(HashMap<String, String> param) {
        if (param == null) {
            Logger2.log("HdhzSDK_result", "params =null");
            return null;
        }
        String result = null;
        try {
            final String p = buildQuery(param, true);
            result =post(UrlConfig.BASE_URL + UrlConfig.CUSTOM_PATH, p);
        } catch (Exception e) {
            Logger2.log("HdhzSDK_request", "request error :" + e);
        }

        return result;
    }





    /**
     * Returns the response text for any status. That is the body on 200, the error stream
     * otherwise (null if the server sent none), or the exception message when anything throws.
     */
    public String post(String path, String param) {
        String result = "";
        //仅用于初始化emma后缀，请求地址保持不变
        replaceEmmaDomain(path);

        try {
            URL path_url = new URL(path);
            if (path.startsWith("https://")) {
                try {
                    SSLContext ctx;
                    try {
                        ctx = SSLContext.getInstance("TLS");
                        //使用系统默认的证书校验
                        ctx.init(null, null, null);
                        HttpsURLConnection connection = (HttpsURLConnection) path_url.openConnection();
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(20000);
                        connection.setDoInput(true);
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        connection.setSSLSocketFactory(ctx.getSocketFactory());
                        // The already encrypted query is encoded again and sent as a single form
                        // field named data. The Content-Length set below is the byte count of this
                        // same string.
                        String data = "data=" + EncodeUtils.encode(param);
                        Logger2.log("request data:",data);
                        connection.setRequestProperty("Connection", "keep-alive");
                        connection.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded");
                        connection.addRequestProperty("Sdk-Version", "2.9.5");
                        connection.setRequestProperty("Content-Length",
                                String.valueOf(data.getBytes().length));
                        //获得输出流
                        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                        try {
                            //输出查询参数供给服务器
                            out.writeBytes(data);
                            //刷新并关闭
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            // On a write failure the stream and the connection are released before
                            // rethrowing, and the outer IOException handler turns the error into
                            // the returned message.
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                            connection.disconnect();
                            throw e;
                        }
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            result = readStream(connection.getInputStream());
                        } else {
                            result = readStream(connection.getErrorStream());
                        }
                    } catch (NoClassDefFoundError e) {
                        // If the TLS classes are missing at run time, or the TLS context cannot be
                        // created or initialised, the same request is sent again through postUrl.
                        e.printStackTrace();
                        result = postUrl(path_url, param);
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    result = postUrl(path_url, param);
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                    result = postUrl(path_url, param);
                }
            } else {
                result = postUrl(path_url, param);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            result = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }

    /**
     * Sends the same request as the HTTPS branch of post, but through whatever connection the URL
     * itself opens, with no custom socket factory. It leaves exceptions to the caller, and post
     * catches them.
     */
    private String postUrl(URL url, String param) throws Exception {
        String result;
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setConnectTimeout(30000);
        connection.setReadTimeout(20000);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // The parameter is reassigned to its encoded data= form, so the logged text and the
        // request body are the same string.
        param = "data=" + EncodeUtils.encode(param);
        Logger2.log("request data:",param);
        connection.setRequestProperty("Connection", "keep-alive");
        connection.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
        connection.addRequestProperty("Sdk-Version", "2.9.5");
        connection.setRequestProperty("Content-Length",
                String.valueOf(param.getBytes().length));
        //获得输出流
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        //输出查询参数供给服务器
        out.writeBytes(param);
        //刷新并关闭
        out.flush();
        out.close();
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            result = readStream(connection.getInputStream());
        } else {
            result = readStream(connection.getErrorStream());
        }
        return result;
    }


    /**
     * 构造查询参数
     *
     * @param encrypt 是否做加密
     */
    public String buildQuery(HashMap<String, String> params, boolean encrypt) {
        // A null map yields an empty query with no device fields and no encryption.
        if (params == null) {
            return "";
        }
        StringBuffer sb = null;
        String key;
        String value;
        // The map is changed in place. These fixed fields are added, or overwrite caller entries
        // of the same name; for example, a caller value os=ios is sent as os=android.
        if (Logger2.debug) {
            params.put("debug", "1");
        }
        params.put("app_name", this.context.getPackageName());
        params.put("sdk_version", "2.9.5");
        params.put("device_id", "" + this.deviceId);
        params.put("width", "" + ScreenUtils.getInstance().getScreenWidth(this.context));
        params.put("height", "" + ScreenUtils.getInstance().getScreenHeight(this.context));
        params.put("os", "android");
        params.put("browser", "default");
        params.put("hardware", Build.MODEL);
        // HashMap order is unspecified, so the pairs are joined in no set order. Keys are written
        // raw and only values are encoded: {event=open} plus the fixed fields gives
        // event=open&os=android&... in some order. The fixed fields guarantee at least one entry,
        // so sb is never null below.
        for (Iterator it = params.keySet().iterator(); it.hasNext(); ) {
            key = (String) it.next();
            value = params.get(key);
            if (sb == null) {
                sb = new StringBuffer();
            } else {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(EncodeUtils.encode(value));
        }
        String queryString = sb.toString();
        // With encrypt true, the whole joined string is passed to ParamCrypto, and every caller in
        // this class passes true.
        if (encrypt) {
            try {
                queryString = ParamCrypto.getInstance().encrypt(queryString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return queryString;
    }


    /**
     * 读取接口返回的数据
     */
    private String readStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        // Reads in 1024-byte chunks until end of stream, then decodes all the bytes at once with
        // the platform default charset, so a multibyte character split across two chunks stays
        // intact.
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        String result = "";
        try {
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            result = new String(outputStream.toByteArray());
        } catch (IOException e) {
            // A read failure returns null, the same as a null stream.
            result = null;
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the read succeeded. A close failure is only
            // printed and does not change the result.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 替换emma后缀
     */
    public static String replaceEmmaDomain(String url) {
        // Handles two URL shapes. A %s placeholder after emma is filled by String.format;
        // otherwise, when the host label shown below follows emma, a dash and the suffix are
        // inserted before that label's dot. Any other URL comes back unchanged.
        if (url.contains("emma%s")) {
            if (TextUtils.isEmpty(emmaSuffix)) {
                // The suffix is characters 8 to 17 of the derived key, 10 in all. A derived value
                // shorter than 18 is kept as it is and then fails the length check below, and
                // being non-empty it is not derived again.
                emmaSuffix = ParamCrypto.deriveKey(HzSDK.getInstance().getAppkey());
                if (!TextUtils.isEmpty(emmaSuffix) && emmaSuffix.length() >= 18) {
                    emmaSuffix = emmaSuffix.substring(8, 18);
                }
            }
            if (!TextUtils.isEmpty(emmaSuffix) && emmaSuffix.length() == 10) {
                // String.format replaces the %s marker; for example, a suffix abcdefghij turns
                // emma%s into emma-abcdefghij.
                url = String.format(url, "-" + emmaSuffix);
            }
        }else if(url.contains("emma.huodonghezi")){
            if (TextUtils.isEmpty(emmaSuffix)) {
                emmaSuffix = ParamCrypto.deriveKey(HzSDK.getInstance().getAppkey());
                if (!TextUtils.isEmpty(emmaSuffix) && emmaSuffix.length() >= 18) {
                    emmaSuffix = emmaSuffix.substring(8, 18);
                }
            }
            if (!TextUtils.isEmpty(emmaSuffix) && emmaSuffix.length() == 10) {
                // Splits at the first occurrence of the label. When that occurrence follows emma,
                // the result reads emma-suffix followed by the dot and the rest of the URL.
                int index = url.indexOf(".huodonghezi");
                String head = url.substring(0,index);
                String tail = url.substring(index,url.length());
                url = head + "-" + emmaSuffix + tail;
            }}
        return url;
    }

}
