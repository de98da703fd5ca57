package com.pelmetia.sdkDemo

import android.view.View
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.dialog.StartActivity
import com.tellerel.sdk.utils.CPResourceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A new phone sets a password; signing in registers it, ends in onLoginSuccess (the SY service checks
     * the platform token) and attaches the float button. The token stays out of the log.
     */
    @Test
    fun newPhoneRegistersAndSignsIn() {
        val activity = launchDemo()
        tapLogin(activity)
        val form = dialog()
        form.enterCode("13900000001")
        assertEquals(View.VISIBLE, form.view<View>("isRegisterRel").visibility)
        form.click("btPhoneLogin")
        waitToast("新用户请设置密码")
        form.type("etPhonePwd", "pw1")
        form.click("btPhoneLogin")
        waitFor("account list") { showing("bjkyzh_myList") }
        dialog().pickAccount()
        assertNotNull(activity.findViewById(CPResourceUtil.getId("floating")))
        assertEquals("13900000001", KyzhSpDatas.username)
        assertTrue(ShadowLog.getLogs().none { KyzhSpDatas.TOKEN in it.msg })
    }

    /** A known phone signs in with its code alone. */
    @Test
    fun knownPhoneSignsInWithCode() {
        val activity = launchDemo()
        activity.signIn("13900000002")
        KyzhSpDatas.PRE_TOKEN = ""
        tapLogin(activity)
        val form = dialog()
        form.enterCode("13900000002")
        assertEquals(View.GONE, form.view<View>("isRegisterRel").visibility)
        form.click("btPhoneLogin")
        waitFor("account list") { showing("bjkyzh_myList") }
        dialog().pickAccount()
    }

    /** An empty phone or code sends nothing; a wrong code is refused with the stand-in's message. */
    @Test
    fun emptyFieldsSendNothingAndWrongCodeIsRefused() {
        val activity = launchDemo()
        tapLogin(activity)
        val form = dialog()
        form.click("tvGetCode")
        assertEquals("请输入手机号", toast())
        form.click("btPhoneLogin")
        settle()
        assertSame(form, dialog())
        form.enterCode("13900000003")
        form.type("etPhoneCode", if (Stub.smsCode("13900000003") == "000000") "111111" else "000000")
        form.click("btPhoneLogin")
        waitToast("验证码错误")
        assertTrue(form.isShowing)
        assertFalse(showing("bjkyzh_myList"))
    }

    /** tv11 opens the password form; a wrong password is refused, the right one goes on to the account list. */
    @Test
    fun passwordSignIn() {
        val activity = launchDemo()
        activity.signIn("13900000004")
        KyzhSpDatas.PRE_TOKEN = ""
        tapLogin(activity)
        dialog().click("tv11")
        val form = dialog()
        assertEquals("13900000004", form.view<android.widget.EditText>("et_userName").text.toString())
        form.type("etPhonePwd", "wrong")
        form.click("btCommit")
        waitToast("账号或密码错误")
        form.type("etPhonePwd", "pw13900000004")
        form.click("btCommit")
        waitFor("account list") { showing("bjkyzh_myList") }
        dialog().pickAccount()
    }

    /** With PRE_TOKEN kept, 登录 opens StartActivity, which signs in with it; changeAccount and a refused token lead to the form. */
    @Test
    fun keptTokenSignsInAgain() {
        val activity = launchDemo()
        activity.signIn("13900000005")
        startWithKeptToken(activity)
        waitFor("account list") { showing("bjkyzh_myList") }
        dialog().pickAccount()

        val start = startWithKeptToken(activity)
        start.findViewById<View>(CPResourceUtil.getId("changeAccount")).performClick()
        assertTrue(start.isFinishing)
        assertTrue(showing("etPhone"))

        KyzhSpDatas.PRE_TOKEN = "refused"
        startWithKeptToken(activity)
        waitToast("登录已失效")
        assertTrue(showing("etPhone"))
        assertEquals("", KyzhSpDatas.PRE_TOKEN)
    }

    /** An uncertified user gets the certification dialog; empty fields are refused, a valid submit closes it for good. */
    @Test
    fun realNameCertification() {
        val activity = launchDemo()
        val certification = activity.phoneToAccountList("13900000006").pickAccount()
        certification.click("sy_certification_submit")
        assertEquals("请填写姓名和身份证号", toast())
        certification.type("sy_certification_name", "张三")
        certification.type("sy_certification_number", "12345")
        certification.click("sy_certification_submit")
        waitToast("请填写正确的姓名和身份证号")
        certification.type("sy_certification_number", "11010519491231002X")
        certification.click("sy_certification_submit")
        waitToast("实名认证成功")
        assertFalse(certification.isShowing)

        startWithKeptToken(activity)
        waitFor("account list") { showing("bjkyzh_myList") }
        ShadowToast.reset()
        dialog().rows("bjkyzh_myList")[0].performClick()
        waitToast("登录成功")
        settle()
        assertFalse(showing("sy_certification_submit"))
    }

    /** The SY service refusing the account (the stand-in restarted and lost it) ends in onLoginFailed and logout. */
    @Test
    fun refusedBySyServiceLogsOut() {
        val activity = launchDemo()
        val accounts = activity.phoneToAccountList("13900000007")
        Stub.stop()
        Stub.start()
        ShadowToast.reset()
        accounts.rows("bjkyzh_myList")[0].performClick()
        waitToast("登录失败:账号不存在")
        waitToast("注销成功")
    }

    private fun tapLogin(activity: MainActivity) {
        activity.tap("登录")
        assertTrue(showing("etPhone"))
    }

    private fun startWithKeptToken(activity: MainActivity): StartActivity {
        activity.tap("登录")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StartActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
    }
}
