/*
 * Singleton facade the game calls. init stores the activity and listener, loads the asset config,
 * creates a CallBack and a ThirdApi, and starts the channel SDK. Every later call such as login or
 * pay forwards to that ISYApi with the stored activity, so init must come first or thirdApi is
 * null. Getters expose the activity, listener, channel API and callback to other SDK classes;
 * FloatUtils, for one, reads the activity.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;
import android.content.Context;

import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.third.ThirdApi;

/**
 * 游戏调用的入口
 */
public class SYSDK {
    private static final String TAG = "SYSDK";
    private static SYSDK instance;

    /**
     * The same object as activity, held as a Context.
     */
    public Context context;
    private Activity activity;
    private ISdkResultListener sdkListener;
    private CallBack callBack;
    private ISYApi thirdApi;

    public static synchronized SYSDK getInstance() {
        if (instance == null) {
            instance = new SYSDK();
        }
        return instance;
    }

    public void init(Activity activity, ISdkResultListener listener) {
        LogUtils.i(TAG, "init");
        this.activity = activity;
        this.context = activity;
        this.sdkListener = listener;
        // Config is loaded before the channel API is created and started, so channel requests can
        // already read login_url and channel_param.
        ConfigInfo.getInstance().load(activity);
        this.callBack = new CallBack();
        this.thirdApi = new ThirdApi();
        thirdApi.initSdk(activity);
    }

    public void login() {
        thirdApi.login(activity);
    }

    public void switchAccount() {
        thirdApi.switchAccount(activity);
    }

    public void logout() {
        thirdApi.logout(activity);
    }

    public void exit() {
        thirdApi.exit(activity);
    }

    public void pay(SYOrderInfo orderInfo) {
        thirdApi.pay(orderInfo, activity);
    }

    public void submitRoleInfo(SYRoleInfo roleInfo) {
        thirdApi.submitRoleInfo(roleInfo, activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public ISYApi getThirdApi() {
        return thirdApi;
    }

    public ISdkResultListener getSDKListener() {
        return sdkListener;
    }

    public CallBack getCallBack() {
        return callBack;
    }
}
