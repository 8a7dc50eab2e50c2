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

    /** Screens stay open after a test: their EventBus subscriptions must not hear the next test's events. */
    @org.junit.After
    fun unsubscribeScreens() {
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        val subscribers = org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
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
    fun post(path: String, vararg params: Pair<String, String>): String = postAs(null, path, *params)

    /** Runs [block] while the app's requests go to [url]; by default a closed port, as with no network. */
    fun <T> backendAt(url: String = "http://127.0.0.1:1", block: () -> T): T {
        System.setProperty("lawyer.backend", url)
        try {
            return block()
        } finally {
            System.setProperty("lawyer.backend", backend.url())
        }
    }

    /** Starts a load-more of [refresh] whose request is sent and then loses its connection, and waits for it to end. */
    fun failLoadMore(refresh: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        val down = okhttp3.mockwebserver.MockWebServer().apply {
            setDispatcher(object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(r: okhttp3.mockwebserver.RecordedRequest) =
                    okhttp3.mockwebserver.MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST)
            })
            start()
        }
        try {
            backendAt(down.url("/").toString()) {
                refresh.autoLoadMore()
                waitFor("failed load-more ended") { down.requestCount > 0 && refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
            }
        } finally {
            down.shutdown()
        }
    }

    fun <V : View> Activity.view(id: Int): V = findViewById(id)
    fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)
    fun Activity.tap(id: Int) { view<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    /** Taps as a user who waited out the app's shared 800 ms click throttle (OnClickEvent). */
    fun Activity.press(id: Int) { com.brarivel.lawyer.firstTime = android.os.SystemClock.uptimeMillis() - 801; tap(id) }
    fun Activity.text(id: Int): String = view<TextView>(id).text.toString()
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Taps row [i] of the list [rv], laying the list out first if it has not been yet. */
    fun tapRow(rv: androidx.recyclerview.widget.RecyclerView, i: Int) {
        if (rv.findViewHolderForAdapterPosition(i) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 5000)
        }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [id] and waits for the toast [msg] (a check's message, or the stand-in's answer). */
    fun Activity.says(id: Int, msg: String) { ShadowToast.reset(); tap(id); waitFor("toast $msg") { toast() == msg } }

    /** Taps the send-code button [id] and returns the code the stand-in sent to [mobile]. */
    fun Activity.smsFor(id: Int, mobile: String): String { tap(id); waitFor("SMS to $mobile") { backend.smsCode(mobile) != null }; return backend.smsCode(mobile)!! }

    /** A form POST straight to the stand-in as the user with [token], as a test's setup step. */
    fun postAs(token: String?, path: String, vararg params: Pair<String, String>): String {
        val form = okhttp3.FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = okhttp3.Request.Builder().url(backend.url() + path).post(form)
            .apply { if (token != null) header("authorization", "Bearer $token") }.build()
        return okhttp3.OkHttpClient().newCall(request).execute().body()!!.string()
    }

    /** MainActivity on its Mine tab, the privacy guide already agreed to. */
    fun mine(): Activity {
        com.brarivel.lawyer.utils.UserManager.setPrivacyReady(true)
        return launch(com.brarivel.lawyer.activity.MainActivity::class.java).also { it.tap(R.id.llMine) }
    }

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
