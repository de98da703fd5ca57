/*
 * Defines the callback interfaces through which SDK results reach the caller. Each has success;
 * all but ByAppListener also have error, and only initListener's error takes no message.
 */
package com.tellerel.sdk.listener

interface AccountListener {
    fun success(tokenKey: String, id: String)
    fun error(msg: String)
}

interface PayListener {
    fun success(orderid: String)
    fun error(msg: String)
}

interface PushRoleListener {
    fun success()
    fun error(err: String)
}

interface initListener {
    fun success()
    fun error()
}

interface ByAppListener {
    fun success(isGoTO: Boolean)
}

interface UserInfoListener {
    fun success(uid: String)
    fun error(err: String)
}
