package com.tellerel.sdk.dialog

import android.app.Activity
import android.widget.TextView
import com.tellerel.sdk.utils.CPResourceUtil
import com.tellerel.sdk.utils.toast as showToast

fun String.toast() = showToast()

fun Int.toast() = toString().toast()

/** The first page of a list, and the rows a page asks for. */
val Activity.page: Int get() = 1
val Activity.pagesize: Int get() = 20

/** The "nothing here" text of the activity, where it has one. */
val Activity.tv_empty: TextView? get() = findViewById(CPResourceUtil.getId("tv_empty"))
