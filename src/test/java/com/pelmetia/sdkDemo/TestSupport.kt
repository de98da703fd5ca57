package com.pelmetia.sdkDemo

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ListView
import com.tellerel.sdk.utils.CPResourceUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The stand-in of stubs/, run as `java stubs/KyzhStub.java 18080` for the tests; its console is kept. */
object Stub {
    private var process: Process? = null
    val console = StringBuffer()

    fun start() {
        if (process?.isAlive == true) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val started = ProcessBuilder(java, "stubs/KyzhStub.java", "18080").redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { started.destroy() })
        process = started
        val ready = Object()
        Thread {
            started.inputStream.bufferedReader().forEachLine {
                console.append(it).append('\n')
                if (it.startsWith("KyzhStub listening")) synchronized(ready) { ready.notifyAll() }
            }
        }.apply { isDaemon = true }.start()
        synchronized(ready) { if (!console.contains("listening")) ready.wait(30000) }
        check(console.contains("listening")) { "stub did not start: $console" }
        console.setLength(0)
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
    }

    /** The last SMS code that the stand-in printed for the phone. */
    fun smsCode(phone: String) = Regex("SMS $phone (\\d+)").findAll(console).last().groupValues[1]
}

/** Runs the main looper until [done] holds, as the app's HTTP answers arrive on it. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** Starts the demo with the stand-in up and waits until SYSDK's init has answered. */
fun launchDemo(): MainActivity {
    ShadowLog.clear()
    Stub.start()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor("init") { ShadowLog.getLogsForTag("beijingdousdk").any { it.msg.startsWith("初始化") } }
    return activity
}

/** Taps the demo's list item. */
fun MainActivity.tap(item: String) {
    val list = findViewById<ListView>(R.id.sdk_method_list)
    val position = (0 until list.count).first { list.getItemAtPosition(it) == item }
    list.performItemClick(null, position, position.toLong())
}

fun dialog(): Dialog = ShadowDialog.getLatestDialog()

fun <T : View> Dialog.view(name: String): T = findViewById(CPResourceUtil.getId(name))

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** The rows of a RecyclerView of the dialog, once its list has arrived. */
fun Dialog.rows(list: String): List<View> {
    val recycler = view<android.support.v7.widget.RecyclerView>(list)
    waitFor("rows of $list") {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        recycler.childCount > 0
    }
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}

fun Dialog.type(name: String, text: String) = view<android.widget.EditText>(name).setText(text)

fun Dialog.click(name: String) = view<View>(name).performClick()

/** Asks the phone form for a code and answers with the one the stand-in printed. */
fun Dialog.enterCode(phone: String) {
    type("etPhone", phone)
    val before = Stub.console.length
    click("tvGetCode")
    waitFor("SMS code") { Stub.console.length > before && Stub.console.contains("SMS $phone") }
    waitFor("code answer") { !view<View>("tvGetCode").isClickable }
    type("etPhoneCode", Stub.smsCode(phone))
}

/** Waits for a toast with [text] (ShadowToast.reset() clears those shown before). */
fun waitToast(text: String) = waitFor("toast $text") { ShadowToast.showedToast(text) }

/** Lets the app's pending answers arrive for a while. */
fun settle() = repeat(25) { waitFor("") { true }; Thread.sleep(20) }

fun showing(view: String) = dialog().isShowing && dialog().findViewById<View>(CPResourceUtil.getId(view)) != null

/** From 登录: a code sign-in on the phone form (with a password, which a new phone sets) up to the account list. */
fun MainActivity.phoneToAccountList(phone: String): Dialog {
    tap("登录")
    val form = dialog()
    form.enterCode(phone)
    form.type("etPhonePwd", "pw$phone")
    form.click("btPhoneLogin")
    waitFor("account list") { showing("bjkyzh_myList") }
    return dialog()
}

/** Picks the first game account; the game gets 登录成功 and, the user being uncertified, the certification dialog shows. */
fun Dialog.pickAccount(): Dialog {
    ShadowToast.reset()
    rows("bjkyzh_myList")[0].performClick()
    waitToast("登录成功")
    waitFor("certification") { showing("sy_certification_submit") }
    return dialog()
}

/** Signs a phone in from the demo's 登录 and closes the certification dialog. */
fun MainActivity.signIn(phone: String) = phoneToAccountList(phone).pickAccount().click("sy_certification_detach")
