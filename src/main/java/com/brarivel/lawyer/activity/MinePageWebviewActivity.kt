/*
 * Fetches a page address from the server and shows that page in a Tencent X5 web view, with the
 * toolbar title picked from the "type" intent extra. initView reads type, sets the title, then
 * calls httpTextTips, which sends a GET to textTips with that type. On code 200 the body is parsed
 * into TextTipResponse, and data.url goes to initWebView, which configures the view and loads the
 * address. A 401 clears the stored token and opens the login page, and any other non-200 code ends
 * quietly.
 */
package com.brarivel.lawyer.activity

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.TextTipResponse
import com.brarivel.lawyer.databinding.ActivityMinePageWebviewBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class MinePageWebviewActivity : BaseActivity() {
    lateinit var bind: ActivityMinePageWebviewBinding
    var type: String? = null
    override fun getRootView(): View {
        bind = ActivityMinePageWebviewBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        type = intent.getStringExtra("type")
        Log.d("zhang", "type==" + type)

        // Only "about", "privacy" and "app_user" set a title. Any other value, including a missing
        // extra (null), leaves the title as it was, but the request below still runs with that
        // type.
        when (type) {
            "about" -> {
                bind.toolBar.setCenterTitle("关于我们")
            }
            "privacy" -> {
                bind.toolBar.setCenterTitle("隐私协议")
            }
            "app_user" -> {
                bind.toolBar.setCenterTitle("用户协议")
            }
        }
        // Must run after type is read, because the request sends type as its only parameter.
        httpTextTips()
    }

    fun httpTextTips() {
        OkHttpUtils.get()
            .addHeader("platform", "android")
            .url("https://api.lawyer.example/api/textTips")
            .addParams("type", type).build().execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Util.toast("加载失败")
                }

                override fun onResponse(response: String, id: Int) {
                    val code = JSONObject(response).getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@MinePageWebviewActivity)
                        return
                    }
                    if (code != 200)
                        return
                    // This local shadows the raw string parameter, so from here on response is the
                    // parsed object. Either it or its data may be null, and the safe calls then
                    // pass a null url on.
                    val response = JsonUtils.fromJsonObject(response, TextTipResponse::class.java)
                    Log.d("zhang", "url==" + response?.data?.url)
                    initWebView(response?.data?.url)
                }

            })
    }

    /**
     * The client is installed before loadUrl so that onPageFinished fires for this load. Every
     * call installs a fresh client and applies the settings again.
     */
    fun initWebView(url: String?) {
        bind.webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Once the page has finished loading, the view's height is switched to
                // WRAP_CONTENT so it can size itself to the rendered content.
                bind.webview.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        val webSettings = bind.webview.settings
        webSettings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings?.javaScriptEnabled = true

        webSettings?.setAppCacheEnabled(true)
        webSettings?.domStorageEnabled = true

        webSettings?.supportMultipleWindows()
        webSettings?.allowContentAccess = true
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings?.useWideViewPort = true

        webSettings?.loadWithOverviewMode = true
        webSettings?.savePassword = true
        webSettings?.saveFormData = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.loadsImagesAutomatically = true // 支持自动加载图片
        bind.webview.setWebChromeClient(WebChromeClient())
        bind.webview.loadUrl(url)
    }
}
