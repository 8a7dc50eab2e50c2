/*
 * Shows one article or service item. initView reads the id and source text from the launching
 * intent, wires three buttons and starts a POST request for the detail. When the request succeeds,
 * its callback stores the parsed detail in articleDetail, puts the title on screen and passes the
 * returned url to initWebView, which sets up the embedded web view and loads the page. The share
 * button reads articleDetail, so the popups get null until that callback has run. Chat consulting
 * needs a saved token, phone consulting needs UserManager.isLogin, and if either check fails the
 * user is sent to the login page.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.LawArticleDetailResponse
import com.brarivel.lawyer.databinding.ActivityServiceItemDetailBinding
import com.brarivel.lawyer.dialog.ShareArticlePopup
import com.brarivel.lawyer.dialog.ShareServiceItemPopup
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class ServiceItemDetailActivity : BaseActivity() {
    lateinit var bind: ActivityServiceItemDetailBinding
    val TAG = "LawArticleDetailActivity123"
    /**
     * Filled from the "id" extra, which defaults to 0 when absent, and sent as the request's id
     * parameter.
     */
    var id: Int? = null
    /**
     * Passed on to the chat screen and used to choose which share popup opens.
     */
    var sourceText: String? = null

    private var articleDetail: LawArticleDetailResponse? = null
    var title: String? = null

    override fun getRootView(): View {
        bind = ActivityServiceItemDetailBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        ImmersionBar.with(this)
            .init()

        id = intent.getIntExtra("id", 0)
        sourceText = intent.getStringExtra("source_text")

        Log.d("devlog", "id===" + id)

        httpArticleDetail()

        bind.llConsult.setOnClickListener {
            // A missing or empty stored token counts as logged out.
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(this)
            } else {
                startActivity(
                    Intent(
                        this@ServiceItemDetailActivity,
                        ServiceChatActivity::class.java
                    ).putExtra("source_text", sourceText)
                )
            }
        }

        bind.llShareWx.setOnClickListener {
            // Which popup opens depends on which of two fixed substrings sourceText contains, and
            // the first check wins if both are present. When sourceText is null or contains
            // neither, tapping does nothing.
            if (sourceText != null && sourceText!!.contains("资讯")) {
                XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asCustom(ShareArticlePopup(articleDetail, this))
                    .show()
            } else if (sourceText != null && sourceText!!.contains("服务项目")) {
                XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asCustom(ShareServiceItemPopup(articleDetail, this))
                    .show()
            }
        }

        bind.llPhoneConsult.setOnClickListener {
            if (UserManager.isLogin()) {
                startActivity(
                    Intent(
                        this@ServiceItemDetailActivity,
                        ZiXunWeiTuoActivity::class.java
                    ).putExtra(
                        "biz_type", ZiXunWeiTuoActivity.CHANGLIAO
                    )
                )
            } else {
                UserManager.goLoginPage(this)
            }
        }
    }

    fun getArticleDetail(): LawArticleDetailResponse? {
        return articleDetail
    }

    fun setArticleDetail(articleDetail: LawArticleDetailResponse?) {
        this.articleDetail = articleDetail
    }

    fun httpArticleDetail() {
        OkHttpUtils.post()
            .url("https://api.app.example/api/articleInfo")
            .addHeader("platform", "android")
            .addParams("id", id.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    // A body that is not JSON or has no integer code is routed to onError, so the
                    // user sees the same failure toast as for a network error. The id parameter
                    // here is the callback's request id and shadows the activity's id field.
                    val code = try { JSONObject(response).getInt("code") } catch (e: Exception) { return onError(null, e, id) }
                    // 401 wipes the stored token and forces a new login; any other code except 200
                    // ends silently and leaves the page blank.
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ServiceItemDetailActivity)
                        return
                    } else if (code != 200) {
                        return
                    }
                    val baseResponse = JsonUtils.fromJsonObject(
                        response,
                        LawArticleDetailResponse::class.java
                    )
                    // Stored before the title and web view are updated, so the share popups see
                    // the new detail.
                    setArticleDetail(baseResponse.data)
                    bind.tvTitle.text = getArticleDetail()?.title
                    initWebView(baseResponse.data?.url)

                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("加载失败")
                }
            })
    }

    public fun initWebView(url: String?) {
        Log.d(TAG, "url==" + url)
        bind.webview.visibility = View.VISIBLE
        val webSettings = bind.webview.settings
        // Every setting is applied before loadUrl, so the first page load already has JavaScript
        // and DOM storage on; a wide viewport with overview mode fits the page to the screen
        // width.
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
        webSettings?.loadsImagesAutomatically = true
        bind.webview.webChromeClient = WebChromeClient()
        bind.webview.loadUrl(url)
    }
}
