/*
 * Keeps the account-list dialog in a file-level field so dismissAccountListDialog can close it
 * from elsewhere. showAccountListDialog builds and shows the dialog straight away and attaches a
 * TextRowAdapter, one account name per row, once UserRequest.getAccounts answers.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.init.KyzhLib
import com.tellerel.sdk.utils.CPResourceUtil

/**
 * Holds the most recently shown dialog; each show replaces the reference.
 */
private var accountListDialog: AlertDialog? = null

fun dismissAccountListDialog() {
    if (accountListDialog?.isShowing == true) {
        accountListDialog?.dismiss()
    }
}

/**
 * The game accounts of the signed-in user. Choosing one closes the dialogs and ends the sign-in with
 * that account's id.
 */
fun showAccountListDialog(activity: Activity, context: Activity) {
    val view = View.inflate(activity, CPResourceUtil.getLayoutId("choose_account_dialog"), null)
    val list = view.findViewById<RecyclerView>(CPResourceUtil.getId("bjkyzh_myList"))
    // The dialog below is shown without waiting for this answer; the list gets its adapter only
    // when the answer arrives.
    UserRequest.getAccounts { accounts ->
        TextRowAdapter(context, accounts, "item_small_account", arrayOf("tv_smaName")) { arrayOf(it.name) }
            .onClick {
                dismissAccountListDialog()
                if (context is StartActivity) context.finish()
                KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, it.id)
            }
            .bindToRecyclerView(list)
    }
    accountListDialog = AlertDialog.Builder(activity, CPResourceUtil.getStyleId("kyzhExceptionDialog"))
        .setView(view)
        .create()
    // Touches outside no longer close the dialog, but back still can, since setCancelable is left
    // at its default.
    accountListDialog?.setCanceledOnTouchOutside(false)
    accountListDialog?.show()
}
