/*
 * Converts dp to pixels with rounding: 3dp at density 1.5 gives 5.
 */
package com.tellerel.sdk.utils

import android.content.Context

object WindowUtil {
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
