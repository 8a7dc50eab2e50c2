/*
 * Shows one law article in a Tencent WebView: the id from the launching intent is posted to the
 * article-info endpoint, and the returned detail decides which page is loaded. When content_type
 * is 2 the content_url is loaded, otherwise url. The parsed detail is kept in articleDetail and
 * read later by the consult button, which requires a stored token and passes the title to the chat
 * screen, and by the share button, which builds a popup from it. Until the reply arrives, both
 * buttons see a null detail.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.LawArticleDetailResponse
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.ActivityLawArticleDetailBinding
import com.brarivel.lawyer.dialog.ShareArticlePopup
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class LawArticleDetailActivity : BaseActivity() {
    val TAG: String = "LawArticleDetailActivity123"
    lateinit var bind: ActivityLawArticleDetailBinding
    override fun getRootView(): View {
        bind = ActivityLawArticleDetailBinding.inflate(layoutInflater)
        return bind.root
    }
    /**
     * Defaults to 0 when the intent carries no id, and that 0 is still sent as the request's id.
     */
    var id: Int? = null
    var title: String? = null

    override fun initView() {
        id = intent.getIntExtra("id", 0)
        Log.d("devlog", "id===" + id)
        httpArticleDetail()
        bind.llConsult.setOnClickListener {
            // The token is read from the default MMKV store, not from GlobalConstant.token used by
            // the request; a missing or empty token opens login instead of the chat.
            var token = MMKV.defaultMMKV().decodeString("token");
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(this)
                return@setOnClickListener
            }
            // source_text joins a fixed prefix with the article title, which reads as null if the
            // detail has not loaded yet.
            startActivity(
                Intent(this, ServiceChatActivity::class.java)
                    .putExtra("source_text", "资讯:" + articleDetail?.title)
            )
        }

        bind.llShareWx.setOnClickListener {
            // The popup is destroyed on dismiss, so each tap builds a new one from the current
            // articleDetail.
            XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(ShareArticlePopup(articleDetail, this))
                .show()
        }
    }

    var articleDetail: LawArticleDetailResponse? = null
    fun httpArticleDetail() {
        // Sends the token as the authorization header and the id as a string form parameter.
        OkHttpUtils.post().addHeader("authorization", GlobalConstant.token)
            .addHeader("platform", "android")
            .url("https://api.lawapp.example/api/articleInfo")
            .addParams("id", id.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Toast.makeText(this@LawArticleDetailActivity, "加载失败", Toast.LENGTH_SHORT).show()
                }

                // Non-401 failure codes return without a toast, leaving the page empty, while a
                // network error shows one.
                override fun onResponse(response: String, id: Int) {
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@LawArticleDetailActivity)
                        return
                    }
                    if (code != 200) {
                        return
                    }
                    val bean = JsonUtils.fromJsonObject(response, LawArticleDetailResponse::class.java)
                    articleDetail = bean.data
                    // For example, content_type 2 loads content_url, while 1, any other value or a
                    // missing detail all fall to url, which may itself be null.
                    if (articleDetail != null && articleDetail!!.content_type == 2) {
                        initWebView(bean.data?.content_url)
                    } else {
                        initWebView(bean.data?.url)
                    }
                }
            })
    }

    fun initWebView(url: String?) {
        Log.d(TAG, "url==" + url)
        bind.webview.setWebViewClient(object : WebViewClient() {


            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                // After each page load the view's height is set to wrap content, so it takes the
                // height of its page inside the surrounding layout.
                bind.webview.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?,
            ): Boolean {
                // A null request becomes the string "null", which matches neither scheme and falls
                // through to normal loading.
                val url = webResourceRequest?.url.toString()
                // 微信链接交给已安装的微信打开
                if (url.contains("weixin://") || url.contains("wechat://")) {
                    // Returning true consumes the link; if no app can open it, startActivity
                    // throws, a toast follows and false lets the WebView handle the link itself.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        Toast.makeText(this@LawArticleDetailActivity, "未安装微信", Toast.LENGTH_SHORT)
                            .show()
                        return false
                    }
                }
                return false
            }

        })

        // Settings are applied after the client is attached and before loadUrl, so the first page
        // already runs with JavaScript and DOM storage enabled.
        val settings: WebSettings? = bind.webview?.getSettings()
        // 混合内容兼容模式
        settings?.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        settings?.setJavaScriptEnabled(true);
        settings?.setAppCacheEnabled(true);
        settings?.setDomStorageEnabled(true);//使用HTML5的DOMDOM本地存储

        settings?.supportMultipleWindows();

        settings?.setAllowContentAccess(true); // 允许访问内容
        settings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//单列适应屏幕啊
        settings?.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings?.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings?.setSavePassword(true);
        settings?.setSaveFormData(true);// 保存表单数据
        settings?.setJavaScriptCanOpenWindowsAutomatically(true);//自动打开多个窗口
        settings?.setLoadsImagesAutomatically(true); //支持自动加载图片

        bind.webview.setWebChromeClient(WebChromeClient())
        // loadUrl receives whatever address the detail held, including null when none came back.
        bind.webview.loadUrl(url);
    }
}
