/*
 * Models for the platform API's replies, each built from one JSONObject with optString, optInt,
 * optDouble and optBoolean. As a result, a missing key gives an empty string, 0, 0.0 or false
 * instead of an exception. Code wraps a reply's code, message and typed data. Rebate alone has
 * both a value constructor and a JSONObject one.
 */
package com.tellerel.sdk.beans

import org.json.JSONObject

/** One answer of the platform's API: code 200 is success, data is what the call asked for. */
class Code<T>(val code: Int, val msg: String, val data: T)

class Rebate(val id: Int, val rebateName: String, val awardContent: String, val grantType: Int) {
    /**
     * Delegates to the value constructor. A missing id or grantType becomes 0.
     */
    constructor(j: JSONObject) : this(j.optInt("id"), j.optString("rebateName"), j.optString("awardContent"), j.optInt("grantType"))
}

class LoginData(j: JSONObject) {
    val uid: String = j.optString("uid")
    val token: String = j.optString("token")
}

class GameAccount(j: JSONObject) {
    val id: String = j.optString("id")
    val name: String = j.optString("name")
}

class UserInfo(j: JSONObject) {
    val nickName: String = j.optString("nickName")
    val account: String = j.optString("account")
    val avatar: String = j.optString("avatar")
    /**
     * The explicit 0.0 default matters: without it, optDouble would give NaN for a missing or
     * non-numeric balance.
     */
    val userBanlance: Double = j.optDouble("userBanlance", 0.0)
    val voucherNumber: Int = j.optInt("voucherNumber")
    val identityVerify: Int = j.optInt("identityVerify")
    val realName: String = j.optString("realName")
    val idCard: String = j.optString("idCard")
}

class QQInfo(j: JSONObject) {
    val qqhuodong: Int = j.optInt("qqhuodong")
    val qq: String = j.optString("qq")
    /**
     * False when the key is missing or holds neither a boolean nor a "true"/"false" string.
     */
    val qqGoto: Boolean = j.optBoolean("qqGoto")
    val appUrl: String = j.optString("appUrl")
}

class Voucher(j: JSONObject) {
    val name: String = j.optString("name")
    val money: String = j.optString("money")
    val endTime: String = j.optString("endTime")
}

class Gift(j: JSONObject) {
    val id: Int = j.optInt("id")
    val giftName: String = j.optString("giftName")
    val giftContent: String = j.optString("giftContent")
    /**
     * The only var here, so a code can be written back after the object is built. GiftAdapter
     * treats an empty value as unclaimed.
     */
    var giftbagCode: String = j.optString("giftbagCode")
}

class KaiFu(j: JSONObject) {
    val serverName: String = j.optString("serverName")
    val openTime: String = j.optString("openTime")
}

class RebateDetail(j: JSONObject) {
    val awardExplain: String = j.optString("awardExplain")
    val startTime: String = j.optString("startTime")
    val endTime: String = j.optString("endTime")
    val grantMode: String = j.optString("grantMode")
    val rebateRemark: String = j.optString("rebateRemark")
    val amount: String = j.optString("amount")
    val grantType: Int = j.optInt("grantType")
}

class Notice(j: JSONObject) {
    val title: String = j.optString("title")
    val content: String = j.optString("content")
    val time: String = j.optString("time")
}

class Order(j: JSONObject) {
    val orderId: String = j.optString("orderId")
    val status: String = j.optString("status")
}
