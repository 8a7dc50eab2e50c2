/*
 * Shows one lawyer's profile, loaded by the id passed in the intent. initView reads the intent
 * extras, binds two list adapters to the activity's own mutable lists, sets the click handlers and
 * then starts a POST request. On a 200 reply the callback fills the header views and the avatar,
 * builds the skills grid, and appends cases and articles to the shared lists before notifying
 * their adapters. On a 401 reply it clears the token and opens the login page. lawyerName and
 * lawyerDetailBean stay null until a 200 reply arrives.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.CaseNameAdapter
import com.brarivel.lawyer.adapter.ClassicCaseAdapter
import com.brarivel.lawyer.adapter.LawArticleAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.ClassicCaseResponse
import com.brarivel.lawyer.bean.LawArticleResponse
import com.brarivel.lawyer.bean.LawyerDetailResponse
import com.brarivel.lawyer.bean.LawyerResponse
import com.brarivel.lawyer.databinding.ActivityLawyerDetailBinding
import com.brarivel.lawyer.dialog.ShareLawyerPopup
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class LawyerDetailActivity : BaseActivity() {

    lateinit var bind: ActivityLawyerDetailBinding
    /**
     * Defaults to 0 when the intent has no "id" extra; it is sent as the request's "id" param and
     * passed on to both "more" screens.
     */
    var id: Int = 0
    lateinit var lawyerArticleAdapter: LawArticleAdapter
    lateinit var classicCaseAdapter: ClassicCaseAdapter
    var sourceText: String? = null
    /**
     * The same list instance is handed to classicCaseAdapter, so the response appends into it and
     * then notifies the adapter instead of creating a new list.
     */
    var mClassicCaseList: MutableList<ClassicCaseResponse> = ArrayList()
    var mArticleList: MutableList<LawArticleResponse> = ArrayList()
    /**
     * Set only in the 200 branch; the share popup receives whatever value it holds at click time,
     * which is null before the response.
     */
    var lawyerDetailBean: LawyerResponse? = null
    override fun getRootView(): View {
        bind = ActivityLawyerDetailBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        id = intent.getIntExtra("id", 0)
        sourceText = intent.getStringExtra("source_text")
        classicCaseAdapter = ClassicCaseAdapter(R.layout.item_classic_case, mClassicCaseList)
        // Lays out classic cases four per row.
        bind.rvClassicCase.layoutManager = GridLayoutManager(this, 4)
        bind.rvClassicCase.adapter = classicCaseAdapter
        lawyerArticleAdapter = LawArticleAdapter(R.layout.item_law_article, mArticleList)
        bind.rvArticle.layoutManager = LinearLayoutManager(this)
        bind.rvArticle.adapter = lawyerArticleAdapter

        bind.rlMoreWenJi.setOnClickListener {
            startActivity(Intent(this, LawyerArticleListActivity::class.java).putExtra("id", id))
        }

        bind.rlMoreCase.setOnClickListener {
            startActivity(Intent(this, LawyerCaseActivity::class.java).putExtra("id", id))
        }

        // position indexes mArticleList directly, which holds because the adapter shares that
        // list.
        lawyerArticleAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, LawArticleDetailActivity::class.java).putExtra("id", mArticleList[position].id)
                .putExtra("source_text", "资讯:" + mArticleList[position].title))
        }
        // Runs after both adapters are assigned, because the response callback calls
        // notifyDataSetChanged on these lateinit fields.
        httpLawyerDetail()

        bind.llConsult.setOnClickListener {
            // The consult entry needs a stored token; a null or empty "token" in MMKV sends the
            // user to login instead.
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(this)
            } else {
                startActivity(
                    Intent(this, ServiceChatActivity::class.java)
                        .putExtra("source_text", "律师:" + lawyerName)
                )
            }
        }

        bind.llShareWx.setOnClickListener {
            XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(ShareLawyerPopup(lawyerDetailBean, this)).show()
        }
    }

    /**
     * Filled from the response and read when building the consult screen's source text.
     */
    var lawyerName: String? = null
    fun httpLawyerDetail() {
        OkHttpUtils.post()
            .addHeader("platform", "android")
            .addParams("id", id.toString())
            .url("https://api.lawservice.example/api/team/lawyer")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                }

                // The id parameter here shadows the activity's id field, so inside this callback
                // id means the request id.
                override fun onResponse(response: String, id: Int) {
                    val jsonObject = JSONObject(response)
                    // getInt throws if "code" is absent, and any code other than 200 or 401 leaves
                    // the screen unchanged.
                    when (jsonObject.getInt("code")) {
                        200 -> {
                            // The reply is parsed a second time, now into LawyerDetailResponse, to
                            // reach the typed data.
                            val objectBean = JsonUtils.fromJsonObject(
                                response, LawyerDetailResponse::class.java
                            )
                            val data = objectBean.data
                            lawyerDetailBean = data?.info
                            lawyerName = data?.info?.name
                            bind.tvLawyerName.text = data?.info?.name
                            bind.tvLawyerFirm.text = data?.info?.lawFirm
                            bind.tvLicense.text = "执业证号: ${data?.info?.license}"
                            // Html.fromHtml renders the brief's HTML markup into styled text.
                            bind.tvBrief.text = Html.fromHtml(data?.info?.brief)
                            Glide.with(this@LawyerDetailActivity)
                                .load(data?.info?.image)
                                .apply(RequestOptions.circleCropTransform())
                                .into(bind.ivAvatar)
                            // A new adapter is built from the beGoodAt list each time a 200 reply
                            // is handled, then set on its own four-column grid.
                            caseAdapter = CaseNameAdapter(R.layout.item_lawyer_case, data?.info?.beGoodAt)
                            bind.rvLawCase.layoutManager = GridLayoutManager(this@LawyerDetailActivity, 4)
                            bind.rvLawCase.adapter = caseAdapter
                            val caseList = data?.caseList
                            if (caseList != null) {
                                // addAll appends rather than replaces; httpLawyerDetail is only
                                // called from initView, so the list is filled once.
                                mClassicCaseList.addAll(caseList)
                                classicCaseAdapter.notifyDataSetChanged()
                            }
                            val article = data?.article
                            if (article != null) {
                                mArticleList.addAll(article)
                                lawyerArticleAdapter.notifyDataSetChanged()
                            }
                        }

                        // token expired: clear it and ask the user to log in again
                        401 -> {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@LawyerDetailActivity)
                        }
                    }
                }
            })
    }

    /**
     * Assigned only in the 200 branch, so reading it before such a reply throws
     * UninitializedPropertyAccessException.
     */
    lateinit var caseAdapter: CaseNameAdapter
}
