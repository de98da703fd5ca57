/*
 * Runs Robolectric tests of the home dialog that opens after signing in and clicking the floating
 * button. Each test calls openHome with its own phone number, which also sets the activity field
 * that clip reads. The tests click views by resource name and check texts, row counts, the
 * clipboard, toasts and started intents. Answers that arrive later are awaited with waitFor or
 * waitToast before the assertions.
 */
package com.pelmetia.sdkDemo

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.utils.CPResourceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Set only in openHome, and clip() depends on it, so openHome must run first.
     */
    private lateinit var activity: MainActivity

    /** Signs in, taps the float button and waits for the home dialog's user info. */
    private fun openHome(phone: String): Dialog {
        activity = launchDemo()
        activity.signIn(phone)
        activity.findViewById<View>(CPResourceUtil.getId("floating")).performClick()
        val home = dialog()
        // Polls until userName has text; without this wait, the checks that follow could read an
        // unfilled dialog.
        waitFor("user info") { home.text("userName").isNotEmpty() }
        return home
    }

    private fun Dialog.text(name: String) = view<TextView>(name).text.toString()

    /**
     * primaryClip!! fails the test when nothing was copied; only the first item is read.
     */
    private fun clip() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    /** The home dialog shows the stand-in's user; KyzhSpDatas gets the nickname and verified state. */
    @Test
    fun floatButtonOpensHomeWithUserInfo() {
        val home = openHome("13600000001")
        assertEquals("玩家0001", home.text("userName"))
        assertEquals("账号：13600000001", home.text("nickName"))
        assertEquals("0.0元", home.text("pingtaibi"))
        assertEquals("3张", home.text("jifen"))
        assertEquals("玩家0001", KyzhSpDatas.userNickName)
        assertFalse(KyzhSpDatas.verified)
    }

    /** edit_nickname stores a new nickname and shows it; an empty one is refused with the stand-in's message. */
    @Test
    fun editNickname() {
        val home = openHome("13600000002")
        // The blank nickname goes first and is refused, and the second is accepted. The toast and
        // the new name are therefore both awaited after the loop.
        for (nick in listOf(" ", "新昵称")) {
            home.click("edit_nickname")
            val input = dialog() as AlertDialog
            (input.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as EditText).setText(nick)
            input.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        waitToast("昵称长度为1到12个字")
        waitFor("nickname") { home.text("userName") == "新昵称" }
    }

    @Test
    fun vouchersTab() {
        val home = openHome("13600000003")
        home.click("radio_two")
        assertEquals(View.VISIBLE, home.view<View>("lin_2").visibility)
        assertEquals(3, home.rows("voucherRv").size)
    }

    /** get_gift claims a code; the code dialog copies it, and the row then shows the claimed code. */
    @Test
    fun giftsTabClaimsAndCopies() {
        val home = openHome("13600000004")
        home.click("radio_three")
        // The row is taken before the claim so that the later checks see this same view updated in
        // place.
        val row = home.rows("giftRv")[0]
        assertTrue(home.rows("giftRv").size > 1)
        row.findViewById<View>(CPResourceUtil.getId("get_gift")).performClick()
        // The code dialog appears only after getGiftCode answers, so the test waits for its
        // tvClose view.
        waitFor("gift dialog") { showing("tvClose") }
        val code = dialog().text("tvContent").removePrefix("礼包码：")
        assertTrue(code.startsWith("LB"))
        dialog().click("tvClose")
        assertEquals(code, clip())
        assertEquals("礼包码复制成功,请进入游戏使用", toast())
        assertEquals("礼包码:$code", row.findViewById<TextView>(CPResourceUtil.getId("giftNum")).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(CPResourceUtil.getId("copy_code")).visibility)
    }

    /** The rebate tab lists rebates; grantType 1 hands to the absent platform app, 2 copies the service QQ; go_back returns home. */
    @Test
    fun rebatesTab() {
        val home = openHome("13600000005")
        home.click("radio_four")
        assertEquals(3, home.rows("reListRv").size)
        // Row 0 hands over to the platform app. The app is not installed here, so LoginUtils shows
        // its not-installed toast. Row 1 copies the service QQ and reports that QQ is missing.
        for ((position, answer) in listOf(0 to "您还没有安装盒子，请先安装", 1 to "您还没有安装QQ，请先安装软件")) {
            // go_back has reopened the home dialog, so the rebate tab is selected again before the
            // second row.
            if (position > 0) {
                dialog().click("radio_four")
            }
            dialog().rows("reListRv")[position].performClick()
            waitFor("rebate detail") { showing("replyBtn") && dialog().view<View>("replyBtn").visibility == View.VISIBLE }
            val detail = dialog()
            assertTrue(detail.text("awardExplain").isNotEmpty())
            ShadowToast.reset()
            detail.click("replyBtn")
            waitToast(answer)
            detail.click("go_back")
            assertFalse(detail.isShowing)
            assertTrue(showing("pop_group_todo_done"))
        }
        assertEquals("800012345", clip())
    }

    /** ll1 notices and ll4 about go back home; ll2 opens the download address; go_back closes home. */
    @Test
    fun noticesAboutAppAndClose() {
        openHome("13600000006").click("ll1")
        assertEquals(2, dialog().rows("noticeRv").size)
        dialog().click("go_back")
        waitFor("home") { showing("pop_group_todo_done") }
        dialog().click("ll4")
        assertEquals("客服QQ：800012345", dialog().text("tvQQ"))
        dialog().click("go_back")
        val home = dialog()
        // QQ and appUrl are set in the same getQQandUrl callback. A non-empty QQ therefore means
        // the download address is ready for ll2.
        waitFor("home") { showing("pop_group_todo_done") && KyzhSpDatas.QQ.isNotEmpty() }
        home.click("ll2")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("/download/app.apk"))
        home.click("go_back")
        assertFalse(home.isShowing)
    }
}
