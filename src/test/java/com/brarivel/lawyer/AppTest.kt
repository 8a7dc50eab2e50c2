package com.brarivel.lawyer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.StubBackend
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the app under Robolectric against the stand-in backend, the way its user reaches each screen. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StubBackend.start(0)
            System.setProperty("lawyer.backend", backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.close()
            System.clearProperty("lawyer.backend")
        }
    }

    /** Lets the main looper run in real time (network answers, delayed posts) until [done] holds. */
    fun waitFor(what: String = "condition", seconds: Long = 10, done: () -> Boolean) {
        val start = System.currentTimeMillis()
        var last = start
        while (true) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (done()) return
            if (now - start > seconds * 1000) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Lets the app run for [millis] of real time. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitFor { System.currentTimeMillis() >= end }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the screen [from] started last, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no screen started")
        if (intent.component?.className != cls.name) fail("started ${intent.component?.className}, not ${cls.name}")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Logs in through the stand-in as a fresh user with [mobile], storing what the app stores after a login. */
    fun loggedIn(mobile: String = "13900000001", password: String = "123456"): String {
        post("/api/sms/sendSms", "mobile" to mobile)
        val answer = post("/api/index/register", "mobile" to mobile, "smsCode" to backend.smsCode(mobile), "password" to password)
        val token = org.json.JSONObject(answer).getJSONObject("data").getString("token")
        MMKV.defaultMMKV().encode("token", "Bearer $token")
        MMKV.defaultMMKV().encode("mobile", mobile)
        com.brarivel.lawyer.constant.GlobalConstant.token = "Bearer $token"
        return token
    }

    /** A form POST straight to the stand-in, as a test's setup step. */
    fun post(path: String, vararg params: Pair<String, String>): String {
        val form = okhttp3.FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = okhttp3.Request.Builder().url(backend.url() + path).post(form).build()
        return okhttp3.OkHttpClient().newCall(request).execute().body()!!.string()
    }

    fun <V : View> Activity.view(id: Int): V = findViewById(id)
    fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)
    fun Activity.tap(id: Int) { view<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    fun Activity.text(id: Int): String = view<TextView>(id).text.toString()
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** All texts shown on the screen, in layout order. */
    fun Activity.shownTexts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) (v.text?.takeIf { it.isNotBlank() } ?: v.hint)?.let { out.add(it.toString()) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }
}
