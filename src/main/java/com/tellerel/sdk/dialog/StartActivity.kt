/*
 * Runs the automatic sign-in screen: it shows the kept username and signs in with the kept token.
 * On success it stores the new token and opens the account list. On failure it shows the msg,
 * clears PRE_TOKEN and finishes into the login form; changeAccount takes the same route at once.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.init.KyzhLib
import com.tellerel.sdk.utils.CPResourceUtil

/**
 * Signs in with the kept PRE_TOKEN, then shows the account list. changeAccount opens the sign-in form
 * instead, and so does a refused token.
 */
class StartActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CPResourceUtil.getLayoutId("auto_login_dialog"))
        findViewById<TextView>(CPResourceUtil.getId("tv_loginGames")).text = KyzhSpDatas.username + " 正在登录......"
        findViewById<TextView>(CPResourceUtil.getId("changeAccount")).setOnClickListener { toLoginForm() }
        // This must come before tokenLogin because post reads TOKEN into the request header when
        // it builds the request.
        KyzhSpDatas.TOKEN = KyzhSpDatas.PRE_TOKEN
        UserRequest.tokenLogin(error = {
            it.toast()
            KyzhSpDatas.PRE_TOKEN = ""
            if (!isFinishing) toLoginForm()
        }) {
            // The answer may arrive after changeAccount has already finished this activity; the
            // check keeps it from opening the account list then.
            if (!isFinishing) {
                KyzhSpDatas.TOKEN = data.token
                showAccountListDialog(this@StartActivity, this@StartActivity)
            }
        }
    }

    private fun toLoginForm() {
        finish()
        KyzhLib.context?.let { it.showLoginDialog(it) }
    }
}
