/*
 * Gets doPost's outcome on the main thread: the raw body on success, a message and code on
 * failure.
 */
package com.pelmetia.sdk.core.http;

public interface HttpCallBack {
    void doFailure(String error_msg, int errnoCode);

    void doSucess(String result);
}
