/*
 * Result callbacks for channel operations, one per operation, each with a code. login and
 * switchAccount pass an untyped object, and pay passes a list of strings.
 */
package com.pelmetia.sdk.open;

/**
 * 渠道结果回调
 */
public interface ICallBack {
    void initSdk(String msg, int code);

    void login(Object object, int code);

    void logout(String msg, int code);

    void exit(String msg, int code);

    void switchAccount(Object object, int code);

    void pay(int code, String... args);

    void submitRoleInfo(String msg, int code);

    void showFloatWindow(String msg, int code);
}
