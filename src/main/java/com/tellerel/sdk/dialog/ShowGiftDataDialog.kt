/*
 * Shows a centered dialog with a gift code, whose single button copies the code, confirms with a
 * toast and closes the dialog. showGiftDialog builds the view with getView and keeps the dialog in
 * a file-level reference that dismissGiftDialog and the copy button both use.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.tellerel.sdk.utils.CPResourceUtil
import com.tellerel.sdk.utils.copyText
import com.tellerel.sdk.utils.toast

/**
 * Only the latest dialog is tracked; creating another overwrites this without dismissing the
 * previous one.
 */
private var giftDialog: AlertDialog? = null

fun dismissGiftDialog() {
    if (giftDialog?.isShowing == true) {
        giftDialog?.dismiss()
    }
}


private fun Context.getView(context: Activity, message: String): View {
    val view = View.inflate(this, CPResourceUtil.getLayoutId("kyzh_gift_view"), null)
    val tvTitle = view.findViewById<TextView>(CPResourceUtil.getId("tvTitle"))
    val tvContent = view.findViewById<TextView>(CPResourceUtil.getId("tvContent"))
    val tvClose = view.findViewById<TextView>(CPResourceUtil.getId("tvClose"))
    val tips = view.findViewById<TextView>(CPResourceUtil.getId("tips"))
    tvTitle.text = "礼包码"
    tvContent.text = "礼包码：$message"
    tvClose.text = "复制"
    // The close-labelled view copies the raw code, not the prefixed text shown in tvContent.
    tvClose.setOnClickListener {
        message.copyText()
        "礼包码复制成功,请进入游戏使用".toast()
        giftDialog?.dismiss()
    }
    return view
}


fun Activity.showGiftDialog(
    context: Activity,
    message: String
) {
    giftDialog = AlertDialog.Builder(this, CPResourceUtil.getStyleId("kyzhExceptionDialog"))
        .setView(getView(context, message))
        .create()
    giftDialog?.show()
    val window = giftDialog?.window
    window?.setGravity(Gravity.CENTER)
    window?.decorView?.setPadding(0, 0, 0, 0)
    val params = window?.attributes
    // Only the height is set to wrap content; the width stays whatever the dialog style gives.
    params?.height = WindowManager.LayoutParams.WRAP_CONTENT

    window?.attributes = params
}
