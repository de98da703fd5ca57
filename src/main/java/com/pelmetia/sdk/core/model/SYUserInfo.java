/*
 * Immutable uid and token pair, the form in which a switched-in account reaches
 * ISdkResultListener.onSwitchAccountSuccess.
 */
package com.pelmetia.sdk.core.model;

public class SYUserInfo {
    private final String uid;
    private final String token;

    public SYUserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
