/*
 * Shows the about and notice dialogs that open from the home dialog. Each is kept in its own
 * top-level var so that its dismiss function can close it. Both go through homeChildDialog, which
 * inflates the layout and lets the caller fill it. It then wires go_back to reopen the home dialog
 * on act before closing itself.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.utils.CPResourceUtil

private var aboutMeDialog: AlertDialog? = null
private var noticeDialog: AlertDialog? = null

fun dismissAboutMeDialog() {
    aboutMeDialog?.dismiss()
}

fun dismissNoticeDialog() {
    noticeDialog?.dismiss()
}

/** A dialog of the home dialog's: [layout], filled by [fill], whose go_back returns home. */
private fun Activity.homeChildDialog(act: Activity, layout: String, fill: (View) -> Unit): AlertDialog {
    val view = View.inflate(this, CPResourceUtil.getLayoutId(layout), null)
    fill(view)
    val dialog = AlertDialog.Builder(this, CPResourceUtil.getStyleId("kyzhExceptionDialog")).setView(view).create()
    view.findViewById<TextView>(CPResourceUtil.getId("go_back")).setOnClickListener {
        act.showHomeDialog(act)
        dialog.dismiss()
    }
    dialog.show()
    return dialog
}

/** About: the service QQ that getQQandUrl kept. */
fun Activity.showaboutMeDialog(act: Activity) {
    aboutMeDialog = homeChildDialog(act, "about_me_dialog") {
        it.findViewById<TextView>(CPResourceUtil.getId("tvQQ")).text = "客服QQ：" + KyzhSpDatas.QQ
    }
}

/** The platform's notices. */
fun Activity.shownoticeDialog(act: Activity) {
    // Rows are bound to noticeRv only when getNoticeList answers, after the dialog is already
    // showing. A refused request leaves the list empty and shows the server's msg as a toast.
    noticeDialog = homeChildDialog(act, "notice_dialog") { view ->
        UserRequest.getNoticeList { notices ->
            TextRowAdapter(act, notices, "item_notice", arrayOf("tvNoticeTitle", "content", "tvTime")) {
                arrayOf(it.title, it.content, it.time)
            }.bindToRecyclerView(view.findViewById(CPResourceUtil.getId("noticeRv")))
        }
    }
}
