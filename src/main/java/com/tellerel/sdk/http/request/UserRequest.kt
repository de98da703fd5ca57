/*
 * Sends every platform call through post. post builds a JSON POST to KyzhBaseUrl.baseUrl plus the
 * path, carrying the current TOKEN header, and queues it on the shared client. It handles the
 * answer on the main looper. The public functions differ only in path, body and how data is
 * parsed: obj for one object, list for an array, a cast, or nothing. They also differ in whether
 * they pass an activity for the loading dialog or an error callback. Some also keep data, as
 * getQQandUrl does.
 */
package com.tellerel.sdk.http.request

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.tellerel.sdk.base.KyzhBaseUrl
import com.tellerel.sdk.beans.Code
import com.tellerel.sdk.beans.GameAccount
import com.tellerel.sdk.beans.Gift
import com.tellerel.sdk.beans.KaiFu
import com.tellerel.sdk.beans.LoginData
import com.tellerel.sdk.beans.Notice
import com.tellerel.sdk.beans.Order
import com.tellerel.sdk.beans.QQInfo
import com.tellerel.sdk.beans.Rebate
import com.tellerel.sdk.beans.RebateDetail
import com.tellerel.sdk.beans.UserInfo
import com.tellerel.sdk.beans.Voucher
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.dialog.dismissLoadingDialog
import com.tellerel.sdk.dialog.loadingStart
import com.tellerel.sdk.utils.JoinAppUtils
import com.tellerel.sdk.utils.jsonOf
import com.tellerel.sdk.utils.toast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * The platform's API. Each call posts its fields as JSON with the token to the base address and answers
 * on the main thread. A refusal shows its msg as a toast and does not call back, unless the call takes
 * an error callback. Calls given an activity show the loading dialog while they wait.
 */
object UserRequest {
    /**
     * Answers are posted through this handler, so every success, error or toast runs on the main
     * thread and may touch views.
     */
    private val main = Handler(Looper.getMainLooper())

    private fun <T> post(
        path: String,
        body: RequestBody,
        parse: (Any?) -> T,
        activity: Activity? = null,
        error: ((String) -> Unit)? = null,
        success: (Code<T>) -> Unit
    ) {
        // The dialog is shown before the request is queued. There is only one loading dialog, so
        // with overlapping calls the first answer closes it for all of them.
        activity?.loadingStart("请稍后......")
        // TOKEN is read here, at build time; changing it later does not affect a call that is
        // already queued.
        val request = Request.Builder().url(KyzhBaseUrl.baseUrl + path)
            .header("token", KyzhSpDatas.TOKEN).post(body).build()
        KyzhBaseUrl.client.newCall(request).enqueue(object : Callback {
            // A network failure takes the same path with no text. text!! throws, the catch yields
            // null, and the default msg goes to error or to the toast.
            override fun onFailure(call: Call, e: IOException) = answer(null)

            override fun onResponse(call: Call, response: Response) = answer(response.body()?.string())

            private fun answer(text: String?) {
                main.post {
                    if (activity != null) dismissLoadingDialog()
                    var msg = "网络错误"
                    // code is non-null only when the code field is 200 and data parses. A refusal
                    // keeps the server's msg. A 200 whose data fails to parse, such as null data
                    // given to obj, also ends as a refusal, with the server's msg.
                    val code = try {
                        val json = JSONObject(text!!)
                        msg = json.optString("msg")
                        if (json.optInt("code") == 200) Code(200, msg, parse(json.opt("data"))) else null
                    } catch (e: Exception) {
                        null
                    }
                    when {
                        // Exactly one of success, error or the toast runs for each call.
                        code != null -> success(code)
                        error != null -> error(msg)
                        else -> msg.toast()
                    }
                }
            }
        })
    }

    /**
     * The cast fails when data is absent or not an object, and post treats that as a refusal.
     */
    private fun <T> obj(make: (JSONObject) -> T): (Any?) -> T = { make(it as JSONObject) }

    /**
     * Applies make to each array element in order; an empty array gives an empty list.
     */
    private fun <T> list(make: (JSONObject) -> T): (Any?) -> ArrayList<T> = { data ->
        val array = data as JSONArray
        ArrayList((0 until array.length()).map { make(array.getJSONObject(it)) })
    }

    /** data: the phone is new and must set a password. */
    fun getCodeByPhoneLogin(activity: Activity, phone: String, success: Code<Boolean>.() -> Unit) {
        // An empty phone is refused here, so no request, loading dialog or success follows.
        if (phone.isEmpty()) {
            "请输入手机号".toast()
            return
        }
        post("sendCode", jsonOf("phone" to phone), { it as Boolean }, activity, success = success)
    }

    fun userByPhoneLogin(activity: Activity, body: RequestBody, success: Code<LoginData>.() -> Unit) =
        post("phoneLogin", body, obj(::LoginData), activity, success = success)

    fun pwdLogin(activity: Activity, account: String, password: String, success: Code<LoginData>.() -> Unit) =
        post("pwdLogin", jsonOf("account" to account, "password" to password), obj(::LoginData), activity, success = success)

    /**
     * No activity is passed, so no loading dialog appears. The token travels only in the header,
     * and jsonOf() sends {} as the body.
     */
    fun tokenLogin(error: (String) -> Unit, success: Code<LoginData>.() -> Unit) =
        post("tokenLogin", jsonOf(), obj(::LoginData), error = error, success = success)

    fun getAccounts(success: (ArrayList<GameAccount>) -> Unit) =
        post("accounts", jsonOf(), list(::GameAccount)) { success(it.data) }

    fun getUserInfo(success: (UserInfo) -> Unit) = post("userInfo", jsonOf(), obj(::UserInfo)) { success(it.data) }

    /** Also keeps the service QQ and the platform app's download address. */
    fun getQQandUrl(success: (QQInfo) -> Unit) = post("qqAndUrl", jsonOf(), obj(::QQInfo)) {
        KyzhSpDatas.QQ = it.data.qq
        KyzhSpDatas.QQGOTO = it.data.qqGoto
        JoinAppUtils.appUrl = it.data.appUrl
        success(it.data)
    }

    /**
     * The parse ignores data, so any 200 answer counts as success.
     */
    fun editUserInfo(nickName: String, success: () -> Unit, error: (String) -> Unit) =
        post("editUserInfo", jsonOf("nickName" to nickName), { }, error = error) { success() }

    fun getVoucherList(page: Int, size: Int, success: (ArrayList<Voucher>) -> Unit) =
        post("voucherList", jsonOf("page" to page, "size" to size), list(::Voucher)) { success(it.data) }

    fun getGift(page: Int, size: Int, success: (ArrayList<Gift>) -> Unit) =
        post("giftList", jsonOf("page" to page, "size" to size), list(::Gift)) { success(it.data) }

    /** data: the claimed code. */
    fun getGiftCode(activity: Activity, giftId: Int, success: (Code<String>) -> Unit) =
        post("getGift", jsonOf("giftId" to giftId), { it as String }, activity, success = success)

    fun getKaiFuList(page: Int, size: Int, success: (ArrayList<KaiFu>) -> Unit) =
        post("kaifuList", jsonOf("page" to page, "size" to size), list(::KaiFu)) { success(it.data) }

    fun getRebateList(success: (ArrayList<Rebate>) -> Unit) =
        post("rebateList", jsonOf(), list(::Rebate)) { success(it.data) }

    fun getRebateDetail(context: Activity, id: Int, success: Code<RebateDetail>.() -> Unit) =
        post("rebateDetail", jsonOf("id" to id), obj(::RebateDetail), context, success = success)

    fun getNoticeList(success: (ArrayList<Notice>) -> Unit) =
        post("noticeList", jsonOf(), list(::Notice)) { success(it.data) }

    fun pushRoleInfo(body: RequestBody, error: (String) -> Unit, success: () -> Unit) =
        post("pushRole", body, { }, error = error) { success() }

    /**
     * This is the only call that takes both the loading dialog and an error callback.
     */
    fun createOrder(activity: Activity, body: RequestBody, error: (String) -> Unit, success: Code<Order>.() -> Unit) =
        post("pay", body, obj(::Order), activity, error, success)
}
