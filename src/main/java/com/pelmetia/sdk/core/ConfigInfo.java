/*
 * Copies the key/value pairs of sy_config.properties from the app's assets into a singleton map
 * that other SDK classes read, and puts login_url into SDKConfing.LOGIN. load must run before
 * requests are built, because HttpUtils reads channel_param from this map.
 */
package com.pelmetia.sdk.core;

import android.content.Context;

import com.pelmetia.sdk.core.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * assets 中配置文件的内容
 */
public class ConfigInfo {
    private static final String TAG = "ConfigInfo";
    private static final String FILE = "sy_config.properties";
    private static ConfigInfo instance;
    private final Map<String, String> configInfo = new HashMap<>();

    public static synchronized ConfigInfo getInstance() {
        if (instance == null) {
            instance = new ConfigInfo();
        }
        return instance;
    }

    public void load(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(FILE)) {
            properties.load(in);
        } catch (IOException e) {
            LogUtils.e(TAG, "读取配置失败", e);
        }
        for (String key : properties.stringPropertyNames()) {
            configInfo.put(key, properties.getProperty(key));
        }
        SDKConfing.LOGIN = configInfo.get("login_url");
    }

    public Map<String, String> getConfigInfo() {
        return configInfo;
    }
}
