/*
 * Shows one contract's title and HTML content and lets the user collect or uncollect it, share it
 * in a popup, or open a chat about it. initView reads the id extra into cid, wires the three
 * buttons and loads the detail. The detail reply fills contractDetailBean, title and the collected
 * state, which the share popup, the chat intent and the collection button then use. isStar decides
 * whether a tap calls httpUnstar or httpStar, and each 200 reply flips isStar, the icon and the
 * label together, so the next tap takes the other path.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.View
import com.brarivel.lawyer.R
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.BaseResponse
import com.brarivel.lawyer.bean.ContractDetailResponse
import com.brarivel.lawyer.databinding.ActivityContractDetailBinding
import com.brarivel.lawyer.dialog.ShareContractPopup
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.TToast
import com.brarivel.lawyer.utils.UserManager
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class ContractDetailActivity : BaseActivity() {

    lateinit var bind: ActivityContractDetailBinding
    override fun getRootView(): View {
        bind = ActivityContractDetailBinding.inflate(layoutInflater)
        return bind.root
    }

    /**
     * Set from the "id" extra, which gives 0 when the extra is missing. In all three requests it
     * is sent as its string form.
     */
    var cid: Int? = null
    var contractDetailBean: ContractDetailResponse? = null
    /**
     * Mirrors the collected state on screen. It is set from collectionState on load, and the
     * toggle requests change it only on a 200 reply.
     */
    var isStar: Boolean = false
    override fun initView() {
        cid = intent.getIntExtra("id", 0)
        Log.d("AppLog", "cid==" + cid)
        // Only the collect path checks for a stored token first. When isStar is true, the cancel
        // request is sent without that check.
        bind.llCollection.setOnClickListener {
            if (isStar) {
                httpUnstar()
            } else {
                if (MMKV.defaultMMKV().decodeString("token").isNullOrEmpty()) {
                    UserManager.goLoginPage(this)
                    return@setOnClickListener
                }
                httpStar()
            }
        }
        httpContractDetail()

        // contractDetailBean stays null until the detail reply arrives, so a tap before then
        // passes null to the popup.
        bind.llTransfer.setOnClickListener {
            XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(ShareContractPopup(contractDetailBean, this)).show()
        }
        bind.llConsult.setOnClickListener {
            if (MMKV.defaultMMKV().decodeString("token").isNullOrEmpty()) {
                UserManager.goLoginPage(this)
                return@setOnClickListener
            }
            // title is filled by the detail reply. Before that reply arrives, the string template
            // renders the null title as the text "null".
            startActivity(
                Intent(this, ServiceChatActivity::class.java).putExtra(
                    "source_text",
                    "案例:$title"
                )
            )
        }
    }

    var title: String? = null
    fun httpContractDetail() {
        // decodeString can return null, and the elvis fallback gives this header a fixed non-null
        // value. The two toggle requests pass the decoded value as is.
        OkHttpUtils.get().addHeader("authorization", MMKV.defaultMMKV().decodeString("token")
            ?: "111")
            .addHeader("platform","android")
            .url("https://api.legalhelp.example/api/contractInfo")
            .addParams("cid", "" + cid)
            .build()
            .execute(object : StringCallback() {
                // A network error is ignored, so the screen keeps its initial title, text and
                // collection look.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: String, id: Int) {
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ContractDetailActivity)
                        return
                    }
                    if (code != 200) {
                        return
                    }
                    val responseObject: BaseResponse<ContractDetailResponse> =
                        JsonUtils.fromJsonObject(
                            response,
                            ContractDetailResponse::class.java
                        )
                    // Each of these reads tolerates a null data field: the title falls back to an
                    // empty string and the collection state to not collected.
                    contractDetailBean = responseObject.data
                    title = responseObject.data?.title
                    bind.toolBar.setCenterTitle(responseObject.data?.title ?: "")
                    bind.textView.text = Html.fromHtml(responseObject.data?.content)
                    // Only a null collectionState means not collected. Any non-null value,
                    // whatever it holds, counts as collected.
                    if (responseObject.data?.collectionState == null) {
                        isStar = false
                        bind.ivCollection.setBackgroundDrawable(
                            resources.getDrawable(R.mipmap.ic_unstar))
                        bind.tvCollectionName.text = "收藏"
                    } else {
                        isStar = true
                        bind.ivCollection.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_star))
                        bind.tvCollectionName.text = "已收藏"
                    }
                }
            })
    }

    fun httpStar() {
        OkHttpUtils.post().url("https://api.legalhelp.example/api/addCollection")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform","android")
            .addParams("cid", cid.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    TToast.show(this@ContractDetailActivity, "收藏失败")
                }

                override fun onResponse(response: String, id: Int) {
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ContractDetailActivity)
                        return
                    }
                    // A non-200 code other than 401 returns silently, and isStar, the icon and the
                    // label keep their old state. Only a network error shows the failure toast.
                    if (code != 200) {
                        return
                    }
                    JsonUtils.fromJsonArray(response, BaseResponse::class.java)
                    // isStar turns true only after this 200 reply. Until the reply arrives,
                    // further taps still see false and take the collect path again.
                    isStar = true
                    TToast.show(this@ContractDetailActivity, "收藏成功")
                    bind.ivCollection.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_star))
                    bind.tvCollectionName.text = "已收藏"
                }
            })
    }

    fun httpUnstar() {
        OkHttpUtils.post().url("https://api.legalhelp.example/api/cancelCollection")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform","android")
            .addParams("cid", cid.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    TToast.show(this@ContractDetailActivity, "取消收藏失败")
                }

                override fun onResponse(response: String, id: Int) {
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ContractDetailActivity)
                        return
                    }
                    // As in httpStar, a non-200 code leaves the collected state unchanged and
                    // shows no toast.
                    if (code != 200) {
                        return
                    }
                    JsonUtils.fromJsonArray(response, BaseResponse::class.java)
                    // Set back to false only on a 200 reply, so the next tap goes through the
                    // token check and httpStar again.
                    isStar = false
                    TToast.show(this@ContractDetailActivity, "取消收藏成功")
                    bind.ivCollection.setBackgroundDrawable(
                        resources.getDrawable(R.mipmap.ic_unstar))
                    bind.tvCollectionName.text = "收藏"
                }
            })
    }
}
