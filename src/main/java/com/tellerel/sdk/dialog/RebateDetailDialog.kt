/*
 * Builds and shows a rebate-detail dialog from an Activity, one instance at a time, held in a
 * file-level reference. showRebateDetailDialog builds the view with getView, shows the dialog,
 * then sizes its window for the current orientation. getView sets the title right away and fills
 * the other fields from UserRequest.getRebateDetail's callback. That callback also sets up the
 * action button according to the rebate's grant type. The back button reopens the home dialog and
 * closes this one through dismissRebateDetailDialog.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.utils.CPResourceUtil
import com.tellerel.sdk.utils.LoginUtils
import com.tellerel.sdk.utils.WindowUtil
import com.tellerel.sdk.utils.toast

/**
 * Only the most recently created dialog is kept here; a new show replaces the reference without
 * dismissing an earlier dialog.
 */
private var rebateDetailDialog: AlertDialog? = null

/**
 * The isShowing check makes this safe to call when nothing was ever created or the dialog is
 * already closed.
 */
fun dismissRebateDetailDialog() {
    if (rebateDetailDialog?.isShowing == true) {
        rebateDetailDialog?.dismiss()
    }
}

/**
 * File-private, so it does not clash with the getView of the same name in the gift dialog file. It
 * inflates with the receiver but uses the context argument for requests, clicks and clipboard
 * access.
 */
private fun Context.getView(context: Activity, rebaId: Int, rebaTitle: String): View {
    val view = View.inflate(this, CPResourceUtil.getLayoutId("rebate_detail_dialog"), null)
    val goBack = view.findViewById<TextView>(CPResourceUtil.getId("go_back"))
    val awardExplain = view.findViewById<TextView>(CPResourceUtil.getId("awardExplain"))
    val time = view.findViewById<TextView>(CPResourceUtil.getId("time"))
    val amount = view.findViewById<TextView>(CPResourceUtil.getId("amount"))
    val grantMode = view.findViewById<TextView>(CPResourceUtil.getId("grantMode"))
    val rebateRemark = view.findViewById<TextView>(CPResourceUtil.getId("rebateRemark"))
    val replyBtn = view.findViewById<TextView>(CPResourceUtil.getId("replyBtn"))
    view.findViewById<TextView>(CPResourceUtil.getId("title")).text = rebaTitle
    // Every field except the title stays empty until this callback runs; `data` is the callback
    // receiver's detail object.
    UserRequest.getRebateDetail(context, rebaId) {
        awardExplain.text = data.awardExplain
        // The start and end times are joined into one line with a fixed separator.
        time.text = data.startTime + "至" + data.endTime
        grantMode.text = data.grantMode
        // The remark is rendered as HTML, so markup from the server shows as styled text.
        rebateRemark.text = Html.fromHtml(data.rebateRemark)
        amount.text = data.amount
        // Grant type 1 sends the user to the rebate login flow, 2 offers customer-service QQ
        // contact, and any other value hides the button.
        when (data.grantType) {
            1 -> {
                replyBtn.visibility = View.VISIBLE
                replyBtn.text = "小主请移步盒子申请返利"
                replyBtn.setOnClickListener {
                    LoginUtils.loginByAppRebate(context, rebaId)
                }
            }
            2 -> {
                replyBtn.visibility = View.VISIBLE
                replyBtn.text = "添加客服QQ：" + KyzhSpDatas.QQ + "，点击复制跳转"
                replyBtn.setOnClickListener {
                    try {
                        var intent = Intent()
                        // When QQGOTO is set, a chat URI opens QQ directly. Otherwise the number
                        // is copied, a toast confirms it, and the QQ app is launched by its
                        // package name.
                        if (KyzhSpDatas.QQGOTO) {
                            intent.data =
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + KyzhSpDatas.QQ)
                        } else {
                            val cm =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cm.primaryClip =
                                ClipData.newPlainText("qqNum", KyzhSpDatas.QQ)
                            Toast.makeText(context, "QQ号码已复制：" + KyzhSpDatas.QQ, Toast.LENGTH_LONG)
                                .apply {
                                    setGravity(Gravity.CENTER, 0, 0)
                                }.show()
                            // If QQ is not installed this yields null, and using it throws below.
                            // The catch then shows the install hint, which also covers an
                            // unresolvable chat URI.
                            intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
                        }
                        // NEW_TASK lets the intent start outside the current task.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "您还没有安装QQ，请先安装软件".toast()
                    }
                }
            }
            else -> {
                replyBtn.visibility = View.GONE
            }
        }
    }
    goBack.setOnClickListener {
        // The home dialog is shown before this one is dismissed, so the screen never drops back to
        // an empty state in between.
        context.showHomeDialog(context)
        dismissRebateDetailDialog()
    }
    return view
}

fun Activity.showRebateDetailDialog(context: Activity, rebaId: Int, rebaTitle: String) {
    rebateDetailDialog =
        AlertDialog.Builder(this, CPResourceUtil.getStyleId("kyzhExceptionDialog"))
            .setView(getView(context, rebaId, rebaTitle))
            .create()
    // Window size and gravity are changed after show() so that they apply to the shown window's
    // attributes.
    rebateDetailDialog?.show()
    // Landscape: full-height panel docked on the right; portrait: full-width panel at the bottom
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val window = rebateDetailDialog?.window?.apply {
            setGravity(Gravity.RIGHT)
        }
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes

        // In landscape the width is fixed at 380 dp, converted to pixels, and the height fills the
        // screen.
        params?.width = WindowUtil.dip2px(context, 380f)
        params?.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = params
    } else {
        val window = rebateDetailDialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
        }
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
