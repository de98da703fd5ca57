/*
 * Turns channel-side results, each tagged with one of the CODE_ constants, into calls on the
 * game's ISdkResultListener. Login and switch-account successes are first exchanged with the
 * server through HttpUtils.doPost for a server token, which is stored in UserInfoManage and then
 * reported. initSdk must run before any other callback, because it is the only place that fetches
 * thirdApi and SDKListener from SYSDK. A failed server exchange asks the channel to log out.
 * Logout and exit successes clear the stored user info.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;

import com.pelmetia.sdk.certification.SYCertification;
import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.http.HttpCallBack;
import com.pelmetia.sdk.core.http.HttpUtils;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.core.model.manage.UserInfoManage;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.flaot.FloatUtils;
import com.pelmetia.sdk.qudao.LoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对渠道回调监听的解析
 */
public class CallBack implements ICallBack {
    private static final String TAG = "CallBack";
    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 1;
    /**
     * 失败
     */
    public static final int CODE_FAILURE = 2;
    /**
     * 取消
     */
    public static final int CODE_CANCEL = 3;

    /**
     * 其他
     */
    public static final int CODE_OTHER = 4;

    /**
     * Channel API set by setThirdParam; used only to log the channel out after a failed server
     * exchange.
     */
    private ISYApi thirdApi;
    /**
     * Null until initSdk has run, so every other callback depends on initSdk being called first.
     */
    public ISdkResultListener SDKListener;

    /**
     * Reached on both channel init success and failure; msg and code are ignored and only the API
     * and listener references are cached.
     */
    @Override
    public void initSdk(String msg, int code) {
        this.setThirdParam();
    }

    /**
     * On success the object must be a LoginInfo, and a null object is silently dropped; on any
     * other code it must be the String error message.
     */
    @Override
    public void login(Object object, int code) {
        if (code == CallBack.CODE_SUCCESS) {
            if (object != null) {
                LoginInfo userInfo = (LoginInfo) object;
                postLogin(userInfo);
            }
        } else {
            SDKListener.onLoginFailed((String) object);
        }
    }

    /**
     * On success, certification is stopped and the float is hidden (the latter only when TEST_MODE
     * is on). The listener is notified, and then stored user info is cleared.
     */
    @Override
    public void logout(String msg, int code) {
        if (code == CallBack.CODE_SUCCESS) {
            SYCertification.getInstance().stopCertification(SYSDK.getInstance().getActivity());
            if (SDKConfing.TEST_MODE) {
                FloatUtils.getInstance().hideFloat();
            }
            SDKListener.onLogoutSuccess();
            this.selfExit();
        } else {
            SDKListener.onLogoutFailed(msg);
        }
    }

    @Override
    public void exit(String msg, int code) {
        if (code == CallBack.CODE_SUCCESS) {
            SDKListener.onExitSuccess();
            this.selfExit();
        } else {
            SDKListener.onExitFailed(msg);
        }
    }

    /**
     * On success the object is cast to SYUserInfo, and postSwitchAccount ignores a null one;
     * otherwise it must be the String error message.
     */
    @Override
    public void switchAccount(Object object, int code) {
        if (code == CallBack.CODE_SUCCESS) {
            SYUserInfo userInfo = (SYUserInfo) object;
            postSwitchAccount(userInfo);
        } else {
            SDKListener.onSwitchAccountFailed((String) object);
        }
    }

    /**
     * The args must hold orderId, cpOrderId and extString in that order; fewer than three throws
     * ArrayIndexOutOfBoundsException. A failure reports only cpOrderId, with an empty message.
     */
    @Override
    public void pay(int code, String... args) {
        String orderId = args[0];
        String cpOrderId = args[1];
        String extString = args[2];
        if (code == CallBack.CODE_SUCCESS) {
            SDKListener.onPaySuccess(orderId, cpOrderId, extString);
        } else {
            SDKListener.onPayFailed(cpOrderId, "");
        }

    }

    @Override
    public void submitRoleInfo(String msg, int code) {
        if (code == CallBack.CODE_SUCCESS) {
            SDKListener.onSetRoleInfoSuccess();
        } else {
            SDKListener.onSetRoleInfoFailed(msg);
        }
    }

    @Override
    public void showFloatWindow(String msg, int code) {

    }


    /**
     * 对第三方返回的登陆数据进行解析，并向服务器进行请求，返回用户信息包括token
     *
     * @param userInfo 第三方登录成功后返回的用户信息
     */
    private void postLogin(LoginInfo userInfo) {
        if (userInfo == null) {
            LogUtils.e(TAG, "loginSYUserInfo null");
            return;
        }

        // The channel token is stored before the request and stays there until a code 200 reply
        // replaces it with the server's token.
        UserInfoManage.getInstance().setToken(userInfo.getToken());

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userInfo.getUid());
        map.put("token", userInfo.getToken());
        // The returned map replaces the local one, so only the params built by
        // getRequestParamString are posted.
        map = HttpUtils.getRequestParamString(map, "login");
        HttpUtils.doPost(SDKConfing.LOGIN, map, new HttpCallBack() {
            @Override
            public void doFailure(String error_msg, int errnoCode) {
                LogUtils.e(TAG, "login_" + error_msg);
                postFailure("登录失败");
            }

            @Override
            public void doSucess(String result) {
                try {
                    JSONObject root = new JSONObject(result);
                    JSONObject data = root.optJSONObject("data");
                    int code = root.optInt("code");
                    // Only code 200 counts as success; the server token is read from data.val, and
                    // anything else reports the server's info text.
                    if (code == 200) {
                        String token = data.optString("val");
                        LogUtils.i(TAG, "logintoken received");
                        UserInfoManage.getInstance().setToken(token);

                        // Certification is started with the server token, not the channel token.
                        SYCertification.getInstance().startCertification(SYSDK.getInstance().getActivity(), token, false);

                        SDKListener.onLoginSuccess(token);
                    } else {
                        String msg = root.optString("info");
                        postFailure(msg);
                        LogUtils.i(TAG, "login请求失败：code:" + code + "__msg:" + msg);
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "login数据解析错误", e);
                    postFailure("登录失败");
                }
            }

            // Reports the failure, then logs out the channel. With ThirdApi this calls straight
            // back into logout with CODE_SUCCESS. As a result, a failed login is followed by
            // onLogoutSuccess and by the clearing of user info.
            private void postFailure(String msg) {
                SDKListener.onLoginFailed(msg);
                thirdApi.logout((Activity) SYSDK.getInstance().context);
            }
        }, "login");
    }

    /**
     * 对第三方返回的切换账号的数据进行解析，并向服务器进行请求，返回用户信息包括token
     *
     * @param userInfo 第三方切换账号后返回的用户信息，包括token
     */
    private void postSwitchAccount(SYUserInfo userInfo) {
        if (userInfo == null) {
            LogUtils.e(TAG, "switchAccountSYUserInfo null");
            return;
        }

        UserInfoManage.getInstance().setToken(userInfo.getToken());

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userInfo.getUid());
        map.put("token", userInfo.getToken());
        map = HttpUtils.getRequestParamString(map, "switchAccount");
        // Uses the same LOGIN endpoint as postLogin; only the request tag differs, "switchAccount"
        // instead of "login".
        HttpUtils.doPost(SDKConfing.LOGIN, map, new HttpCallBack() {
            @Override
            public void doFailure(String error_msg, int errnoCode) {
                LogUtils.e(TAG, "switchAccount_" + error_msg);
                postFailure("切换账户失败");
            }

            @Override
            public void doSucess(String result) {
                try {
                    JSONObject root = new JSONObject(result);
                    JSONObject data = root.optJSONObject("data");
                    int code = root.optInt("code");
                    if (code == 200) {
                        String token = data.optString("val");
                        LogUtils.i(TAG, "switchAccounttoken received");

                        UserInfoManage.getInstance().setToken(token);

                        // The info passed on carries only the server token; the first constructor
                        // argument is left empty.
                        SYUserInfo info = new SYUserInfo("", token);
                        SDKListener.onSwitchAccountSuccess(info);
                    } else {
                        String msg = root.optString("info");
                        postFailure(msg);
                        LogUtils.i(TAG, "switchAccount请求失败：code:" + code + "__msg:" + msg);
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "switchAccount数据解析错误", e);
                    postFailure("切换账户失败");
                }
            }

            // Same failure path as login: report, then log out the channel, which in turn clears
            // the stored user info through logout.
            private void postFailure(String msg) {
                SDKListener.onSwitchAccountFailed(msg);
                thirdApi.logout((Activity) SYSDK.getInstance().context);
            }
        }, "switchAccount");
    }

    /**
     * Shared by the logout and exit success paths so that no token survives them.
     */
    private void selfExit() {
        UserInfoManage.getInstance().clear();
    }


    /**
     * Pulls both references from SYSDK, so SYSDK must already hold the channel API and the
     * listener when channel init reports back.
     */
    private void setThirdParam() {
        this.thirdApi = SYSDK.getInstance().getThirdApi();
        this.SDKListener = SYSDK.getInstance().getSDKListener();
    }

}
