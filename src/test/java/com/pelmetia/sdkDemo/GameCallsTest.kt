package com.pelmetia.sdkDemo

import com.pelmetia.sdk.core.model.manage.UserInfoManage
import com.sun.net.httpserver.HttpServer
import com.tellerel.sdk.base.KyzhBaseUrl
import com.tellerel.sdk.data.KyzhSpDatas
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GameCallsTest {
    /** Switch account and logout stop the certification, answer onLogoutSuccess and clear UserInfoManage. */
    @Test
    fun switchAccountAndLogout() {
        val activity = launchDemo()
        for (item in listOf("切换账号", "注销")) {
            KyzhSpDatas.PRE_TOKEN = ""
            val certification = activity.phoneToAccountList("1370000000${item.length}").pickAccount()
            assertNotNull(UserInfoManage.getInstance().token)
            activity.tap(item)
            assertFalse(certification.isShowing)
            waitToast("注销成功")
            assertNull(UserInfoManage.getInstance().token)
        }
    }

    @Test
    fun exit() {
        val activity = launchDemo()
        activity.signIn("13700000003")
        activity.tap("退出")
        waitToast("退出成功")
        assertNull(UserInfoManage.getInstance().token)
    }

    /** The stand-in's billing answers unpaid: onPayFailed. A paid answer (from a server of the test's own) is onPaySuccess. */
    @Test
    fun payUnpaidThenPaid() {
        val activity = launchDemo()
        activity.signIn("13700000004")
        ShadowToast.reset()
        activity.tap("支付")
        waitFor("pay failed") { toast()?.startsWith("支付失败:cp") == true }

        val paid = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        paid.createContext("/") { exchange ->
            val answer = """{"code":200,"msg":"ok","data":{"orderId":"P9","status":"paid"}}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        paid.start()
        try {
            KyzhBaseUrl.baseUrl = "http://127.0.0.1:${paid.address.port}/"
            activity.tap("支付")
            waitFor("pay success") { toast()?.startsWith("支付成功:cp") == true }
        } finally {
            paid.stop(0)
        }
    }

    /**
     * Role info pushed after sign-in reaches onSetRoleInfoSuccess; before sign-in, or refused by the platform
     * (the stand-in restarted and lost the session), it ends in onSetRoleInfoFailed.
     */
    @Test
    fun submitRoleInfo() {
        val activity = launchDemo()
        activity.tap("上传角色信息")
        waitToast("角色信息上传失败:上传失败")
        activity.signIn("13700000005")
        activity.tap("上传角色信息")
        waitToast("角色信息上传成功")
        Stub.stop()
        Stub.start()
        activity.tap("上传角色信息")
        waitToast("角色信息上传失败:上传失败")
    }
}
