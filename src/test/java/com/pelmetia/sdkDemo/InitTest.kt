/*
 * Runs Robolectric tests of SDK start-up in the demo MainActivity. One test checks the listed
 * calls, the last init log message, the registered listener and the closed loading dialog. The
 * other stops Stub first and expects the failure message.
 */
package com.pelmetia.sdkDemo

import android.widget.ListView
import android.widget.TextView
import com.pelmetia.sdk.open.SYSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InitTest {
    /** The start: MainActivity lists the SDK's calls and SYSDK init succeeds against the stand-in. */
    @Test
    fun demoStartsAndInitSucceeds() {
        val activity = launchDemo()
        // These are the demo's own R ids, not CPResourceUtil lookups.
        val list = activity.findViewById<ListView>(R.id.sdk_method_list)
        val items = (0 until list.count).map { list.getItemAtPosition(it) }
        println("MainActivity lists: $items")
        assertEquals(listOf("登录", "切换账号", "注销", "支付", "上传角色信息", "退出"), items)
        // Only the last message under the tag is checked.
        assertEquals("初始化成功", ShadowLog.getLogsForTag("beijingdousdk").last().msg)
        assertSame(activity, SYSDK.getInstance().callBack.SDKListener)
        val loading = dialog()
        assertEquals("正在初始化,请稍后......", loading.view<TextView>("tips").text.toString())
        assertFalse(loading.isShowing)
    }

    /** With the stand-in down the lookup fails: init answers code 2 and the loading dialog is gone. */
    @Test
    fun initFailsWhenLookupFails() {
        Stub.stop()
        // Clearing the log keeps earlier messages from satisfying the wait below.
        ShadowLog.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val loading = ShadowDialog.getLatestDialog()
        // The wait accepts any init message, success or failure; the next line tells which one
        // arrived.
        waitFor("init") { ShadowLog.getLogsForTag("beijingdousdk").any { it.msg.startsWith("初始化") } }
        assertEquals("初始化失败", ShadowLog.getLogsForTag("beijingdousdk").last().msg)
        assertFalse(loading.isShowing)
    }
}
