/*
 * Loads law articles ten at a time into a list that grows each time the user pulls to load more.
 * initView binds the adapter to mArticleList and asks for page 1, and each pull raises page and
 * asks again. A good reply appends its items. A bad code, a missing data field or a request error
 * lowers page by one, so the next pull repeats that page. A 401 reply clears the stored token and
 * opens the login page instead.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.LawArticleAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.LawArticleResponse
import com.brarivel.lawyer.databinding.ActivityLawArticleListBinding
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class LawArticleListActivity : BaseActivity() {
    lateinit var bind: ActivityLawArticleListBinding
    lateinit var lawArticleAdapter: LawArticleAdapter

    /**
     * Number of the page most recently requested. It is raised before a request and lowered again
     * when that request fails.
     */
    var page = 1
    val mArticleList: MutableList<LawArticleResponse> = ArrayList()
    override fun getRootView(): View {
        bind = ActivityLawArticleListBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        lawArticleAdapter = LawArticleAdapter(R.layout.item_law_article, mArticleList)
        val rvZiXun = bind.rvZiXun
        rvZiXun.layoutManager = LinearLayoutManager(this)
        rvZiXun.adapter = lawArticleAdapter

        bind.refreshLayout.setOnLoadMoreListener {
            // Raised before the request so httpLawZiXun sends the next number. If page 2 fails,
            // page drops back to 1 and the next pull asks for 2 again.
            page++
            httpLawZiXun()
        }
        // If this first load fails, page falls to 0, so the first pull asks for page 1 again.
        httpLawZiXun()

        lawArticleAdapter.setOnItemClickListener { adapter, view, i ->
            //埋点上报，附带资讯id
            AppUtils.uploadBurialPointData("21", "2", mArticleList[i].id.toString())
            startActivity(
                Intent(this, LawArticleDetailActivity::class.java).putExtra(
                    "id", mArticleList[i].id
                ).putExtra("source_text", "资讯:" + mArticleList[i].title)
            )
        }
    }

    //法律资讯
    fun httpLawZiXun() {
        OkHttpUtils.post().addHeader("platform", "android").addParams("type", "law")
            .addParams("page", page.toString()).addParams("size", "10")
            .url("https://api.backend.example/api/article/getArticleList").build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    val code = JSONObject(response).getInt("code")
                    // Returns before parsing and leaves page as it is.
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@LawArticleListActivity)
                        return
                    }
                    if (code != 200) {
                        page--
                        bind.refreshLayout.finishLoadMore(false)
                        return
                    }
                    val response = JsonUtils.fromJsonArray(
                        response, LawArticleResponse::class.java
                    )
                    if (response.data == null) {
                        page--
                        bind.refreshLayout.finishLoadMore(false)
                        return
                    }
                    // Appends, so earlier pages stay on screen above the new ones.
                    this@LawArticleListActivity.mArticleList.addAll(response.data!!)
                    lawArticleAdapter.notifyDataSetChanged()
                    // Ends the load-more indicator. A failed page ends it too, and is asked for again.
                    bind.refreshLayout.finishLoadMore()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    page--
                    bind.refreshLayout.finishLoadMore(false)
                }
            })
    }
}
