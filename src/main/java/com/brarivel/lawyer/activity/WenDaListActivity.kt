/*
 * Shows a paged list of featured questions and answers. Each request asks the question list
 * endpoint for ten entries and appends them to the items list that backs the adapter. The first
 * request runs from initView, and each later one runs when the refresh layout asks for more.
 * Tapping a row sends a tracking event and opens the detail screen with that item passed as an
 * extra.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.JingXuanWenDaAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse
import com.brarivel.lawyer.databinding.ActivityWenDaListBinding
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class WenDaListActivity : BaseActivity() {
    /**
     * Lateinit, so initView and the callbacks rely on getRootView having inflated it first.
     */
    lateinit var bind: ActivityWenDaListBinding

    var jingXuanAdapter: JingXuanWenDaAdapter? = null
    val TAG = "WenDaListActivity123"
    /**
     * The adapter is given this same list instance, so click positions index it directly and
     * appending to it only needs a notify call.
     */
    private val items = ArrayList<JingXuanWenDaInfoResponse>()
    /**
     * The page number to request, starting at 1. For example, after two load-mores it is 3, and a
     * failed request for page 3 steps it back to 2, so the next load-more asks for 3 again.
     */
    var page = 1

    override fun getRootView(): View {
        bind = ActivityWenDaListBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        jingXuanAdapter = JingXuanWenDaAdapter(R.layout.item_jingxuan_wenda, items)
        bind.rvJingXuanWenDa.layoutManager = LinearLayoutManager(this)
        bind.rvJingXuanWenDa.adapter = jingXuanAdapter

        bind.refreshLayout.setOnLoadMoreListener {
            page ++
            Log.d(TAG, "onloadMore..." + page)
            httpWenDaList()
        }

        jingXuanAdapter?.setOnItemClickListener { adapter, view, position ->
            // report the click as a tracking event before opening the detail page
            AppUtils.uploadBurialPointData("23", "2", items[position].id.toString())
            startActivity(
                Intent(this, WenDaDetailActivity::class.java)
                    .putExtra("item", items[position])
            )
        }

        httpWenDaList()
    }

    fun httpWenDaList() {
        OkHttpUtils
            .get()
            .addHeader("platform","android")
            .addParams("page", page.toString())
            .addParams("size", "10")
            .url("https://api.app.example/api/getQaList")
            .build()
            .execute(object: StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Undoes the increment made by the load-more listener so a retry requests the
                    // same page, then ends the load-more spinner as failed.
                    page--
                    bind.refreshLayout.finishLoadMore(false)
                }

                override fun onResponse(response: String?, id: Int) {
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@WenDaListActivity)
                        return
                    }
                    if (code != 200) {
                        // Reuses the failure path, which ignores its call and exception arguments,
                        // so a non-200 code rolls back the page the same way a network error does.
                        onError(null, null, id)
                        return
                    }

                    val resp = JsonUtils.fromJsonArray(response, JingXuanWenDaInfoResponse::class.java)
                    // onError returns Unit, so returning its result both reports the failure and
                    // leaves this callback when data is missing.
                    val list = resp.data ?: return onError(null, null, id)
                    items.addAll(list)
                    jingXuanAdapter?.notifyDataSetChanged()

                    bind.refreshLayout.finishLoadMore()
                }
            })
    }
}
