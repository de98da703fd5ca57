package com.tellerel.sdk.utils

import com.tellerel.sdk.init.KyzhLib

/**
 * Resource ids by name, looked up at run time in the package of the Activity given to KyzhLib.init.
 */
object CPResourceUtil {
    private fun get(name: String, type: String): Int {
        val context = KyzhLib.context!!
        return context.resources.getIdentifier(name, type, context.packageName)
    }

    fun getLayoutId(name: String) = get(name, "layout")

    fun getId(name: String) = get(name, "id")

    fun getStyleId(name: String) = get(name, "style")

    fun getDrawableId(name: String) = get(name, "drawable")

    fun getColorId(name: String) = get(name, "color")
}
