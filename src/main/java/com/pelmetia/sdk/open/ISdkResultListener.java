/*
 * The listener a game hands to SYSDK.init, with a success and a failure method per operation. Pay
 * results carry the game's cpOrderId so the game can match them to its own order.
 */
package com.pelmetia.sdk.open;

import com.pelmetia.sdk.core.model.SYUserInfo;

/**
 * 游戏实现的结果监听
 */
public interface ISdkResultListener {
    void onLoginSuccess(String token);

    void onLoginFailed(String msg);

    void onLogoutSuccess();

    void onLogoutFailed(String msg);

    void onExitSuccess();

    void onExitFailed(String msg);

    void onSwitchAccountSuccess(SYUserInfo userInfo);

    void onSwitchAccountFailed(String msg);

    void onPaySuccess(String orderId, String cpOrderId, String ext);

    void onPayFailed(String cpOrderId, String msg);

    void onSetRoleInfoSuccess();

    void onSetRoleInfoFailed(String msg);
}
