/*
 * Builds and shows a phone-number login dialog: showLoginDialog inflates the layout through
 * getView, keeps the dialog in the file-level loginDialog, and sizes its window by screen
 * orientation. Requesting a code yields a Boolean in its callback. That flag lives in a local
 * shared by the click listeners. It reveals the password row and decides whether the login request
 * carries the password. A successful login writes the phone, id and token into KyzhSpDatas, opens
 * the account list dialog and dismisses this one.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.utils.CPResourceUtil
import com.tellerel.sdk.utils.WindowUtil
import com.tellerel.sdk.utils.jsonOf
import com.tellerel.sdk.utils.md5
import okhttp3.RequestBody

/**
 * Holds only the most recently created dialog; each showLoginDialog call overwrites it, so
 * dismissLoginDialog and the login callbacks act on that latest instance.
 */
private var loginDialog: AlertDialog? = null
fun dismissLoginDialog() {
    // Does nothing when no dialog has been created yet or it is already hidden.
    if (loginDialog != null && loginDialog!!.isShowing) {
        loginDialog!!.dismiss()
    }
}

/**
 * Looks up the layout and every view by resource name and wires all listeners. The context
 * inflates views and loads drawables, while activity goes to the requests and follow-up dialogs.
 */
private fun getView(context: Context, activity: Activity): View {
    StartActivity().finish()
    val rootView = View.inflate(context, CPResourceUtil.getLayoutId("phone_login_dialog"), null)
    val etPhone = rootView.findViewById<EditText>(CPResourceUtil.getId("etPhone"))
    val etPhoneCode = rootView.findViewById<EditText>(CPResourceUtil.getId("etPhoneCode"))
    val btPhoneLogin = rootView.findViewById<Button>(CPResourceUtil.getId("btPhoneLogin"))
    val tvGetCode = rootView.findViewById<TextView>(CPResourceUtil.getId("tvGetCode"))
    val etPhonePwd = rootView.findViewById<EditText>(CPResourceUtil.getId("etPhonePwd"))
    val ivPhoneDelete = rootView.findViewById<ImageView>(CPResourceUtil.getId("ivPhoneDelete"))
    val tv11 = rootView.findViewById<TextView>(CPResourceUtil.getId("tv11"))
    val isRegisterRel = rootView.findViewById<RelativeLayout>(CPResourceUtil.getId("isRegisterRel"))
    val ivShowpass = rootView.findViewById<ImageView>(CPResourceUtil.getId("ivShowpass"))
    ivShowpass.setOnClickListener {
        // Compares against the shared singleton, so any other method, including the layout's
        // default, counts as hidden and the first tap reveals the text.
        if (etPhonePwd.transformationMethod != HideReturnsTransformationMethod.getInstance()) {
            //设置为可见密码显示
            etPhonePwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            ivShowpass.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    CPResourceUtil.getDrawableId("ic_login_showpassword")
                )
            )
        } else {
            //否则设置为不可见密码形式显示
            etPhonePwd.transformationMethod = PasswordTransformationMethod.getInstance()
            ivShowpass.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    CPResourceUtil.getDrawableId("ic_login_hidepassword")
                )
            )
        }
    }
    // Captured by both the code and login listeners. It stays false until a code request succeeds,
    // so tapping login first sends the request without a password.
    var isRegister = false
    tv11.setOnClickListener {
        // Opens the password dialog before closing this one.
        showPwdLoginDialog(activity, activity)
        dismissLoginDialog()
    }
    tvGetCode.setOnClickListener {
        // The number is not checked here; an empty string is passed to the request as is.
        val phone = etPhone.text.toString().trim()
        UserRequest.getCodeByPhoneLogin(activity, phone) {
            // data is the callback's Boolean. True shows the password row and makes the login
            // request include userPassword.
            isRegister = data
            if (data) {
                isRegisterRel.visibility = View.VISIBLE
            } else {
                isRegisterRel.visibility = View.GONE
            }

            // Runs 60 s in 1 s steps, so the label counts down from about 已发送(60). Each tick keeps
            // the label unclickable, and onFinish restores it with the retry text.
            object :
                CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tvGetCode.text = "已发送(" + millisUntilFinished / 1000 + ")"
                    tvGetCode.isClickable = false
                }

                override fun onFinish() {
                    tvGetCode.text = "重新获取验证码!"
                    tvGetCode.isClickable = true
                }
            }.start()
        }

    }
    btPhoneLogin.setOnClickListener {
        // Sent as the same fixed source value in both request shapes.
        val userSource = 1
        var jsonObject: RequestBody
        if (isRegister) {
            val phone = etPhone.text.toString().trim()
            val code = etPhoneCode.text.toString().trim()
            val pwd = etPhonePwd.text.toString().trim()
            // Both phone and code must be non-empty, or the tap does nothing and shows no message;
            // the password may be empty.
            if (phone != "" && code != "") {
                // The signature is the md5 of phone, then code, then a fixed suffix. For example,
                // phone 5551234 and code 42 hash the string 555123442 followed by the suffix.
                val sign = (phone + code + "SIGN_SALT_PLACEHOLDER").md5()
                jsonObject = jsonOf(
                    "captcha" to code,
                    "phone" to phone,
                    "phoneSystem" to "huawei",
                    "registerMode" to "APP",
                    "userSource" to userSource,
                    "userPassword" to pwd,
                    "sign" to sign
                )
                // On success, stores phone and password, then copies uid and token; the one token
                // fills both TOKEN and PRE_TOKEN.
                UserRequest.userByPhoneLogin(activity, jsonObject) {
                    KyzhSpDatas.username = phone
                    KyzhSpDatas.userpwd = pwd
                    data.apply {
                        KyzhSpDatas.userid = uid
                        KyzhSpDatas.TOKEN = token
                        KyzhSpDatas.PRE_TOKEN = token
                    }
                    // The account list is opened before this dialog is dismissed.
                    showAccountListDialog(activity, activity)
                    loginDialog?.dismiss()
                }
            }

        } else {
            val phone = etPhone.text.toString().trim()
            val code = etPhoneCode.text.toString().trim()
            // Same request without userPassword; the stored password is left as it was.
            if (phone != "" && code != "") {
                val sign = (phone + code + "SIGN_SALT_PLACEHOLDER").md5()
                jsonObject = jsonOf(
                    "captcha" to code,
                    "phone" to phone,
                    "phoneSystem" to "huawei",
                    "registerMode" to "APP",
                    "userSource" to userSource,
                    "sign" to sign
                )
                UserRequest.userByPhoneLogin(activity, jsonObject) {
                    KyzhSpDatas.username = phone
                    data.apply {
                        KyzhSpDatas.userid = uid
                        KyzhSpDatas.TOKEN = token
                        KyzhSpDatas.PRE_TOKEN = token
                    }
                    showAccountListDialog(activity, activity)
                    loginDialog?.dismiss()
                }
            }

        }
    }
    // Clears only the phone field; code and password keep their text.
    ivPhoneDelete.setOnClickListener {
        etPhone.setText("")
    }
    return rootView
}


/**
 * The receiver builds the dialog with the named style, while context goes to getView for requests
 * and follow-up dialogs; callers may pass the same activity for both.
 */
fun Activity.showLoginDialog(context: Activity) {
    loginDialog = AlertDialog.Builder(
        this,
        CPResourceUtil.getStyleId("kyzhExceptionDialog")
    )
        .setView(getView(this, context))
        .create()
    loginDialog?.show()
    val orientation = resources.configuration.orientation
    // Landscape docks a full-height panel 380 dp wide at the right edge; any other orientation
    // spans the full width at the bottom, with height fitting the content. Zero padding lets the
    // view reach the window edges.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val window = loginDialog?.window
        window?.setGravity(Gravity.RIGHT)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        // dip2px turns 380 dp into pixels for this device's density.
        params?.width = WindowUtil.dip2px(context, 380f)
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    } else {
        val window = loginDialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
    // Taps outside do not close the dialog.
    loginDialog?.setCanceledOnTouchOutside(false)
}
