/*
 * Provides small helpers used across the SDK: a JSON request body built from pairs, an MD5 hex
 * digest, a short toast, and a clipboard copy. The toast and the copy use KyzhLib.context.
 */
package com.tellerel.sdk.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.tellerel.sdk.init.KyzhLib
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.security.MessageDigest

/** A JSON request body of the given fields. */
fun jsonOf(vararg pairs: Pair<String, Any?>): RequestBody =
    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(mapOf(*pairs)).toString())

/**
 * The result is lowercase hex with two digits per byte, so it is always 32 characters for MD5's 16
 * bytes.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun String.toast() {
    Toast.makeText(KyzhLib.context, this, Toast.LENGTH_SHORT).show()
}

fun String.copyText() {
    val clipboard = KyzhLib.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", this))
}
