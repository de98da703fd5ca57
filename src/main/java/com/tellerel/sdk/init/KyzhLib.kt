package com.tellerel.sdk.init

import android.app.Activity
import com.tellerel.sdk.base.KyzhBaseUrl
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.dialog.StartActivity
import com.tellerel.sdk.dialog.dismissLoadingDialog
import com.tellerel.sdk.dialog.loadingStart
import com.tellerel.sdk.dialog.showLoginDialog
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.listener.AccountListener
import com.tellerel.sdk.listener.ByAppListener
import com.tellerel.sdk.listener.PushRoleListener
import com.tellerel.sdk.listener.UserInfoListener
import com.tellerel.sdk.listener.initListener
import com.tellerel.sdk.utils.LoginUtils
import com.tellerel.sdk.utils.anko.startActivity
import com.tellerel.sdk.utils.atools.AView
import com.tellerel.sdk.utils.jsonOf

class KyzhLib {

    companion object {

        /**
         * Holds the Activity passed to init; the login entry points read it, so init must run
         * before them.
         */
        var context: Activity? = null
        /**
         * Reading this before initCFloatView or startLoginDialog has set it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var accountListener: AccountListener

        @JvmStatic
        fun init(
            context: Activity,
            appid: String,
            loginKey: String,
            payKey: String,
            showInitDialog: Boolean,
            listener: initListener
        ) {
            this@Companion.context = context
            // The keys are stored before the URL lookup starts, so any request made later can read
            // them.
            KyzhSpDatas.APP_ID = appid
            KyzhSpDatas.LOGIN_KEY = loginKey
            KyzhSpDatas.PAY_PEY = payKey
            if (this.context != null) {
                if (showInitDialog) context.loadingStart("正在初始化,请稍后......")
                KyzhSpDatas.STATUS_BAR = AView.getStatusBarHeight(context)
                // Only the result of the URL lookup decides between success and error. The loading
                // dialog is dismissed either way, even when it was never shown.
                KyzhBaseUrl.getUrl { isok ->
                    dismissLoadingDialog()
                    if (isok) {
                        listener.success()
                    } else {
                        listener.error()
                    }
                }
            } else {
                listener.error()
            }

        }


        @JvmStatic
        fun initCFloatView(
            listener: AccountListener
        ) {
            this.accountListener = listener

        }

        @JvmStatic
        fun pushRoleInfo(
            roleName: String,
            charId: String,
            level: String,
            power: String,
            serverId: String,
            serverName: String,
            listener: PushRoleListener
        ) {
            getUserInfo(object : UserInfoListener {
                override fun success(uid: String) {
                    // The uid passed in here is the stored token. charId is sent under the key
                    // roleId.
                    val body = jsonOf(
                        "gameAppId" to KyzhSpDatas.APP_ID,
                        "roleName" to roleName,
                        "roleId" to charId,
                        "roleLevel" to level,
                        "serverId" to serverId,
                        "serverName" to serverName,
                    )

                    UserRequest.pushRoleInfo(body) { }
                }

                override fun error(err: String) {
                    TODO("Not yet implemented")
                }
            })
        }

        // Without a token only the user info request is sent; the listener is not called.
        fun getUserInfo(listener: UserInfoListener) {
            if (KyzhSpDatas.TOKEN.isEmpty()) {
                UserRequest.getUserInfo { }
            } else {
                listener.success(KyzhSpDatas.TOKEN)
            }
        }


        @JvmStatic
        fun startLoginDialog(
            isKeepLogin: Boolean,
            listener: AccountListener
        ) {
            // Shares the field with initCFloatView, so the listener registered last replaces any
            // earlier one.
            this.accountListener = listener
            KyzhSpDatas.keepLogin = isKeepLogin
            // A non-empty PRE_TOKEN opens StartActivity directly without the app login check.
            if (KyzhSpDatas.PRE_TOKEN.isNotEmpty()) {
                context?.startActivity<StartActivity>()
            }else{
                LoginUtils.loginByApp(context!!, object :ByAppListener{
                    override fun success(isGoTO: Boolean) {
                        isGoTO.toString()
                        // False shows the login dialog, and true opens StartActivity.
                        if(!isGoTO){
                            if(context!=null){
                                showLoginDialog(context!!,context!!)
                            }
                        }else{
                            context?.startActivity<StartActivity>()
                        }

                    }
                })
            }
        }


    }
}
