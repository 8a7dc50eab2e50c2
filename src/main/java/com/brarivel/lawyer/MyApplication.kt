package com.brarivel.lawyer

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.utils.Util
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Util.context = this
        MMKV.initialize(this)
        OkHttpUtils.initClient(okHttpClient())
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient())
        GlobalConstant.token = MMKV.defaultMMKV().decodeString("token") ?: ""
        // The layouts name no footer, and without one SmartRefreshLayout never calls its load-more listener.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RefreshFooterWrapper(View(context)) }
    }

    companion object {
        private val gson = Gson()
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        private var client: OkHttpClient? = null

        @JvmStatic
        fun obtainGson(): Gson = gson

        @JvmStatic
        fun postDelay(block: () -> Unit, delay: Long) {
            handler.postDelayed({ block() }, delay)
        }

        /**
         * The one HTTP client of the app. When the system property lawyer.backend is set (read at
         * each request), every request goes to that base URL, keeping its path and query.
         */
        @JvmStatic
        @Synchronized
        fun okHttpClient(): OkHttpClient = client ?: OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val backend = System.getProperty("lawyer.backend")
                if (backend.isNullOrEmpty()) return@addInterceptor chain.proceed(request)
                val base = HttpUrl.get(backend)
                val url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build().also { client = it }
    }
}
