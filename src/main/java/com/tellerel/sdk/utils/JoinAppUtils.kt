package com.tellerel.sdk.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object JoinAppUtils {
    /** The platform app's download address, kept by UserRequest.getQQandUrl. */
    var appUrl = ""

    /** Opens the platform app, or its download address when it is not installed. */
    fun goToByApp(activity: Activity) {
        activity.startActivity(
            activity.packageManager.getLaunchIntentForPackage(LoginUtils.APP_PACKAGE)
                ?: Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
        )
    }
}
