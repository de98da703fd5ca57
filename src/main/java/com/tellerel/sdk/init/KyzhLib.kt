/*
 * Acts as the static entry point a game calls into. init stores the activity, app id and keys in
 * KyzhSpDatas, then resolves the base URL. Later calls read those stored values, so init must run
 * first. pushRoleInfo checks for a token through getUserInfo before it posts. startLoginDialog
 * picks between StartActivity and the app-based login, depending on whether a previous token is
 * stored. The account listener is held in the companion and is set by initCFloatView or
 * startLoginDialog.
 */
package com.tellerel.sdk.init

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tellerel.sdk.base.KyzhBaseUrl
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.dialog.StartActivity
import com.tellerel.sdk.dialog.dismissLoadingDialog
import com.tellerel.sdk.dialog.loadingStart
import com.tellerel.sdk.dialog.showHomeDialog
import com.tellerel.sdk.dialog.showLoginDialog
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.listener.AccountListener
import com.tellerel.sdk.listener.ByAppListener
import com.tellerel.sdk.listener.PayListener
import com.tellerel.sdk.listener.PushRoleListener
import com.tellerel.sdk.listener.UserInfoListener
import com.tellerel.sdk.listener.initListener
import com.tellerel.sdk.utils.CPResourceUtil
import com.tellerel.sdk.utils.LoginUtils
import com.tellerel.sdk.utils.WindowUtil
import com.tellerel.sdk.utils.anko.startActivity
import com.tellerel.sdk.utils.atools.AView
import com.tellerel.sdk.utils.jsonOf

class KyzhLib {

    companion object {

        /**
         * Set by init; startLoginDialog launches from this activity, so init has to run before it.
         */
        var context: Activity? = null
        /**
         * Being lateinit, reading it before initCFloatView or startLoginDialog assigns it throws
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
            KyzhSpDatas.APP_ID = appid
            KyzhSpDatas.LOGIN_KEY = loginKey
            KyzhSpDatas.PAY_PEY = payKey
            if (this.context != null) {
                // The loading dialog appears only when requested, but the callback below dismisses
                // it in both outcomes.
                if (showInitDialog) context.loadingStart("正在初始化,请稍后......")
                KyzhSpDatas.STATUS_BAR = AView.getStatusBarHeight(context)
                // The init listener is called only from this callback, so success or error arrives
                // only after the base URL lookup answers with isok.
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
            // The role is posted only when getUserInfo finds a token; otherwise the listener gets
            // that error string and no request is made.
            getUserInfo(object : UserInfoListener {
                override fun success(uid: String) {
                    val body = jsonOf(
                        "gameAppId" to KyzhSpDatas.APP_ID,
                        "roleName" to roleName,
                        "roleId" to charId,
                        "roleLevel" to level,
                        "serverId" to serverId,
                        "serverName" to serverName,
                    )

                    // A failed request passes its message to listener.error; the trailing lambda
                    // reports success.
                    UserRequest.pushRoleInfo(body, { listener.error(it) }) { listener.success() }
                }

                override fun error(err: String) {
                    listener.error(err)
                }
            })
        }

        // Without a token, that is before sign-in, the listener gets an error.
        fun getUserInfo(listener: UserInfoListener) {
            if (KyzhSpDatas.TOKEN.isEmpty()) {
                listener.error("请先登录")
            } else {
                listener.success(KyzhSpDatas.TOKEN)
            }
        }


        /** The float button on the game's activity. */
        private var floatView: View? = null

        /**
         * Attaches the float button to the signed-in game's activity; its tap opens the home dialog.
         */
        @JvmStatic
        fun bind(activity: Activity) {
            (floatView?.parent as ViewGroup?)?.removeView(floatView)
            // The button is a square whose side is 56 dp converted to pixels for this activity.
            val size = WindowUtil.dip2px(activity, 56f)
            // Each bind inflates a fresh view, and the previous one has already been removed from
            // its parent, so repeated binds leave a single button.
            floatView = View.inflate(activity, CPResourceUtil.getLayoutId("en_floating_view"), null).apply {
                setOnClickListener { activity.showHomeDialog(activity) }
            }
            // Placed at the start edge, vertically centered, above the activity's existing
            // content.
            activity.addContentView(floatView, FrameLayout.LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        }

        /**
         * Sends the order (money, the game's order id, the app id, with the token) to the platform; only a
         * paid answer is a success.
         */
        @JvmStatic
        fun startPay(activity: Activity, money: String, orderId: String, listener: PayListener) {
            val body = jsonOf("gameAppId" to KyzhSpDatas.APP_ID, "money" to money, "orderId" to orderId)
            UserRequest.createOrder(activity, body, { listener.error(it) }) {
                // Even after a successful request, any status other than paid is reported through
                // listener.error.
                if (data.status == "paid") listener.success(data.orderId) else listener.error("订单未支付")
            }
        }

        @JvmStatic
        fun startLoginDialog(
            isKeepLogin: Boolean,
            listener: AccountListener
        ) {
            this.accountListener = listener
            KyzhSpDatas.keepLogin = isKeepLogin
            // A stored PRE_TOKEN skips the login UI and opens StartActivity directly; otherwise
            // login goes through the app.
            if (KyzhSpDatas.PRE_TOKEN.isNotEmpty()) {
                context?.startActivity<StartActivity>()
            }else{
                LoginUtils.loginByApp(context!!, object :ByAppListener{
                    override fun success(isGoTO: Boolean) {
                        // When isGoTO is false the SDK's own login dialog is shown; when true
                        // StartActivity opens, as on the PRE_TOKEN path.
                        if(!isGoTO){
                            if(context!=null){
                                context!!.showLoginDialog(context!!)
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
