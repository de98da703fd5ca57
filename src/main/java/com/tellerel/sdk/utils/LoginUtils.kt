package com.tellerel.sdk.utils

import android.app.Activity
import com.tellerel.sdk.listener.ByAppListener

/**
 * Hands over to the platform app, a separate program that may not be installed.
 */
object LoginUtils {
    const val APP_PACKAGE = "com.tellerel.box"

    /** true only when the platform app is installed. */
    fun loginByApp(activity: Activity, listener: ByAppListener) {
        listener.success(activity.packageManager.getLaunchIntentForPackage(APP_PACKAGE) != null)
    }

    /** Opens the platform app at the rebate, or says it is not installed. */
    fun loginByAppRebate(context: Activity, rebaId: Int) {
        val intent = context.packageManager.getLaunchIntentForPackage(APP_PACKAGE)
        if (intent == null) {
            "您还没有安装盒子，请先安装".toast()
        } else {
            context.startActivity(intent.putExtra("rebateId", rebaId))
        }
    }
}
