/*
 * Builds a titled AlertDialog with one text field through a small DSL. show runs the block, whose
 * title and input calls set up the shared builder, then shows it. OK passes the field and its
 * current text to the callback.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText

/**
 * A dialog with a title and one text input: KyzhDialog(activity).show { title(..); input(..) { edt, text -> } }.
 */
class KyzhDialog(private val activity: Activity) {
    private val builder = AlertDialog.Builder(activity)

    fun show(block: KyzhDialog.() -> Unit): AlertDialog {
        block()
        return builder.show()
    }

    fun title(text: String) {
        builder.setTitle(text)
    }

    fun input(hint: String, prefill: String, callback: (EditText, CharSequence) -> Unit) {
        val edt = EditText(activity)
        edt.hint = hint
        edt.setText(prefill)
        // A second input call replaces the view and both buttons, so the dialog never holds more
        // than one field.
        builder.setView(edt)
            .setPositiveButton("确定") { _, _ -> callback(edt, edt.text) }
            .setNegativeButton("取消", null)
    }
}
