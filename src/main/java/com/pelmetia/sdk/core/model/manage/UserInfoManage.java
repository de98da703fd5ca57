/*
 * Singleton holder for the current token. setToken stores it, clear resets it to null, and
 * getToken returns null until a token has been set.
 */
package com.pelmetia.sdk.core.model.manage;

/**
 * 当前登录用户的 token
 */
public class UserInfoManage {
    private static UserInfoManage instance;
    private String token;

    public static synchronized UserInfoManage getInstance() {
        if (instance == null) {
            instance = new UserInfoManage();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void clear() {
        token = null;
    }
}
