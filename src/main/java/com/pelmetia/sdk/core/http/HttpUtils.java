/*
 * Sends form-encoded POST requests through one shared OkHttpClient and hands each result back on
 * the main thread via a main-looper Handler. Callers first pass their map through
 * getRequestParamString, which adds app_id, method and time, then give it to doPost. Any HTTP
 * response, whatever its status, goes to doSucess with the body text; only transport failures
 * reach doFailure.
 */
package com.pelmetia.sdk.core.http;

import android.os.Handler;
import android.os.Looper;

import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.utils.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * SY服务的表单请求，结果回到主线程
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Map<String, String> getRequestParamString(Map<String, String> map, String method) {
        // app_id is the part of channel_param before the first comma, e.g. "1001,abc" gives
        // "1001". A value without a comma is used whole. The caller's map is changed in place and
        // returned.
        String channelParam = String.valueOf(ConfigInfo.getInstance().getConfigInfo().get("channel_param"));
        map.put("app_id", channelParam.split(",")[0]);
        map.put("method", method);
        // Unix seconds, e.g. 12345 ms gives 12.
        map.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return map;
    }

    public static void doPost(String url, Map<String, String> map, final HttpCallBack callBack, final String tag) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(url).post(body.build()).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, tag + " failed", e);
                // Failures always report code -1 with the exception message, or "null" when it has
                // none.
                handler.post(() -> callBack.doFailure(String.valueOf(e.getMessage()), -1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 服务的拒绝也在返回的 JSON 中(code/info)，交给调用方解析
                final String result = response.body().string();
                handler.post(() -> callBack.doSucess(result));
            }
        });
    }
}
