/*
 * Mutable uid and token of a user after a channel sign-in succeeds. Both stay null until set.
 */
package com.pelmetia.sdk.qudao;

/**
 * 渠道登录成功后的用户信息
 */
public class LoginInfo {
    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
