/*
 * Shows the account-and-password sign-in dialog, with the account field prefilled from the kept
 * username. btCommit trims both fields and refuses empty ones without a request. Otherwise it
 * calls pwdLogin, which shows the loading dialog on context. On success it keeps the account,
 * password, uid and token, opens the account list and closes this dialog. A refusal leaves the
 * dialog open and shows the server's msg. tv11 switches to the phone login dialog.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.utils.CPResourceUtil

private var pwdLoginDialog: AlertDialog? = null

fun dismissPwdLoginDialog() {
    if (pwdLoginDialog?.isShowing == true) {
        pwdLoginDialog?.dismiss()
    }
}

/**
 * Sign-in by account and password, then the account list; tv11 goes back to the phone form.
 */
fun showPwdLoginDialog(activity: Activity, context: Activity) {
    val view = View.inflate(activity, CPResourceUtil.getLayoutId("pwd_login_dialog"), null)
    val etAccount = view.findViewById<EditText>(CPResourceUtil.getId("et_userName"))
    val etPwd = view.findViewById<EditText>(CPResourceUtil.getId("etPhonePwd"))
    etAccount.setText(KyzhSpDatas.username)
    view.findViewById<TextView>(CPResourceUtil.getId("btCommit")).setOnClickListener {
        val account = etAccount.text.toString().trim()
        val pwd = etPwd.text.toString().trim()
        if (account == "" || pwd == "") {
            "请输入账号和密码".toast()
            return@setOnClickListener
        }
        UserRequest.pwdLogin(context, account, pwd) {
            KyzhSpDatas.username = account
            KyzhSpDatas.userpwd = pwd
            KyzhSpDatas.userid = data.uid
            KyzhSpDatas.TOKEN = data.token
            // PRE_TOKEN gets the same token, which StartActivity copies back into TOKEN for the
            // next automatic sign-in.
            KyzhSpDatas.PRE_TOKEN = data.token
            showAccountListDialog(context, context)
            dismissPwdLoginDialog()
        }
    }
    view.findViewById<TextView>(CPResourceUtil.getId("tv11")).setOnClickListener {
        activity.showLoginDialog(context)
        dismissPwdLoginDialog()
    }
    pwdLoginDialog = AlertDialog.Builder(activity, CPResourceUtil.getStyleId("kyzhExceptionDialog"))
        .setView(view)
        .create()
    // Touching outside does not close it, but back still can, because setCancelable is left at its
    // default.
    pwdLoginDialog?.setCanceledOnTouchOutside(false)
    pwdLoginDialog?.show()
}
