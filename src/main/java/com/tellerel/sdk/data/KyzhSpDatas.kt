/*
 * Each property is delegated to Sp, which reads and writes a key named after the property in the
 * KyzhSpDatas preferences file and falls back to the given default when that key is absent.
 * Reading or writing any property needs KyzhLib.context to be set.
 */
package com.tellerel.sdk.data

import android.content.Context
import com.tellerel.sdk.init.KyzhLib
import kotlin.reflect.KProperty

/**
 * The library's settings and the signed-in user, kept in SharedPreferences so that they outlive a
 * restart.
 */
object KyzhSpDatas {
    var APP_ID by Sp("")
    var LOGIN_KEY by Sp("")
    var PAY_PEY by Sp("")
    var STATUS_BAR by Sp(0)
    var TOKEN by Sp("")
    var PRE_TOKEN by Sp("")
    var keepLogin by Sp(false)
    var username by Sp("")
    var userpwd by Sp("")
    var userid by Sp("")
    var userNickName by Sp("")
    var verified by Sp(false)
    var realname by Sp("")
    var idcard by Sp("")
    var isCanGoQuiz by Sp(false)
    var QQ by Sp("")
    var QQGOTO by Sp(false)

    private class Sp<T>(private val default: T) {
        private val prefs get() = KyzhLib.context!!.getSharedPreferences("KyzhSpDatas", Context.MODE_PRIVATE)

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(owner: Any, property: KProperty<*>): T = prefs.all[property.name] as T? ?: default

        operator fun setValue(owner: Any, property: KProperty<*>, value: T) {
            val editor = prefs.edit()
            // Int and Boolean keep their type. Anything else, String included, is stored via
            // toString.
            when (value) {
                is Int -> editor.putInt(property.name, value)
                is Boolean -> editor.putBoolean(property.name, value)
                else -> editor.putString(property.name, value.toString())
            }
            // apply makes the value visible to the next read at once and writes it to disk in the
            // background.
            editor.apply()
        }
    }
}
