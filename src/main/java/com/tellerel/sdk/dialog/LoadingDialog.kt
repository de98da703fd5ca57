/*
 * Keeps one loading dialog for the whole process in a top-level var. loadingStart closes any
 * earlier one, puts msg in the tips view and shows a dialog that back cannot close.
 * dismissLoadingDialog closes it only while it is showing.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.tellerel.sdk.utils.CPResourceUtil

/**
 * Still set after dismiss; the next loadingStart replaces it.
 */
private var loadingDialog: AlertDialog? = null

fun dismissLoadingDialog() {
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
    }
}

fun Activity.loadingStart(msg: String) {
    dismissLoadingDialog()
    val view = View.inflate(this, CPResourceUtil.getLayoutId("loading_view"), null)
    view.findViewById<TextView>(CPResourceUtil.getId("tips")).text = msg
    loadingDialog = AlertDialog.Builder(this, CPResourceUtil.getStyleId("kyzhLoadingDialog"))
        .setView(view)
        .setCancelable(false)
        .create()
    loadingDialog?.show()
}
