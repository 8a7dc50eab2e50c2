/*
 * Lists the articles of one lawyer, whose id arrives in the "id" extra, ten per page with
 * load-more paging. initView reads the id, binds the adapter to mArticleList and fetches page 1,
 * and each pull raises page and fetches again. Each reply is logged. Its items are then appended
 * to mArticleList, or, on a bad code, empty data or an error, page is lowered so the next pull
 * repeats the same page. A 401 clears the stored token and opens the login page. Tapping an item
 * opens LawArticleDetailActivity with that item's id and title.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.LawArticleAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.LawArticleResponse
import com.brarivel.lawyer.databinding.ActivityLawyerArticleListBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class LawyerArticleListActivity : BaseActivity() {
    lateinit var bind: ActivityLawyerArticleListBinding
    lateinit var lawArticleAdapter: LawArticleAdapter
    var page = 1
    val mArticleList: MutableList<LawArticleResponse> = ArrayList()
    /**
     * Lawyer id taken from the intent, 0 when the extra is missing. It is sent as the "lawyer"
     * parameter.
     */
    var id = 0
    override fun getRootView(): View {
        bind = ActivityLawyerArticleListBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // Read before the first httpLawZiXun call below, which sends it.
        id = intent.getIntExtra("id", 0)

        lawArticleAdapter = LawArticleAdapter(R.layout.item_law_article, mArticleList)
        val rvZiXun = bind.rvZiXun
        rvZiXun.layoutManager = LinearLayoutManager(this)
        rvZiXun.adapter = lawArticleAdapter

        bind.refreshLayout.setOnLoadMoreListener {
            page++
            httpLawZiXun()
        }
        httpLawZiXun()

        lawArticleAdapter.setOnItemClickListener { adapter, view, i ->
            startActivity(
                Intent(this, LawArticleDetailActivity::class.java).putExtra(
                    "id", mArticleList[i].id
                ).putExtra("source_text", "资讯:" + mArticleList[i].title)
            )
        }
    }

    //律师文章
    fun httpLawZiXun() {
        // Same endpoint as the general article list, but with type "lawyer" and the lawyer id
        // added to the parameters.
        OkHttpUtils.post().url("https://api.backend.example/api/article/getArticleList")
            .addHeader("platform", "android").addParams("type", "lawyer")
            .addParams("lawyer", id.toString()).addParams("page", page.toString())
            .addParams("size", "10").build().execute(object : StringCallback() {
                // This id is the callback's request id and hides the activity's lawyer id inside
                // this block.
                override fun onResponse(response: String, id: Int) {
                    Log.d("dev", "httpLawZiXun...onResponse==" + response)
                    val code = JSONObject(response).getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@LawyerArticleListActivity)
                        return
                    }
                    // For example, a failed page 3 sets page back to 2, so the next pull asks for
                    // page 3 again.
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
                    // Adds the new page after the ones already shown.
                    this@LawyerArticleListActivity.mArticleList.addAll(response.data!!)
                    lawArticleAdapter.notifyDataSetChanged()
                    bind.refreshLayout.finishLoadMore()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.d("dev", "Exception==" + e.message)
                    page--
                    bind.refreshLayout.finishLoadMore(false)
                }
            })
    }
}
