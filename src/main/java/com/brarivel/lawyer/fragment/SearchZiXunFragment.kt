/*
 * Lists search results of type "article" for the keyword of a SearchEvent with tabIndex 2, 10 per
 * page, and opens the detail screen for a tapped row by its id. The list is empty until such an
 * event arrives. The event resets key, page and items and fetches page 1, and load-more appends
 * each further page to the list shared with the adapter. A per-fragment request counter lets only
 * the newest answer change state. Events are received only between onStart and onStop, with the
 * sticky one replayed at each start.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.LawArticleDetailActivity
import com.brarivel.lawyer.adapter.LawArticleAdapter
import com.brarivel.lawyer.bean.LawArticleResponse
import com.brarivel.lawyer.databinding.FragmentSearchZixunBinding
import com.brarivel.lawyer.event.SearchEvent
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SearchZiXunFragment : Fragment() {

    lateinit var bind: FragmentSearchZixunBinding
    lateinit var lawArticleAdapter: LawArticleAdapter
    var key = ""
    /**
     * Last page asked for; load-more increments it first, and a non-200 code or an error
     * decrements it so that page is asked for again.
     */
    var page = 1
    /** The SearchEvent last acted on: the same sticky event delivered again on a restart keeps the loaded pages. */
    private var searched: SearchEvent? = null
    /** Counts the requests made, so that only the answer to the latest one is shown. */
    private var requests = 0
    /**
     * Same list instance the adapter displays; changes are announced with notifyDataSetChanged.
     */
    val items = mutableListOf<LawArticleResponse>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSearchZixunBinding.inflate(inflater, container, false)
        initView()
        return bind.root
    }

    private fun initView(){
        lawArticleAdapter = LawArticleAdapter(R.layout.item_law_article,items)
        bind.recyclerView.layoutManager = LinearLayoutManager(activity)
        bind.recyclerView.adapter = lawArticleAdapter
        bind.refreshLayout.setOnLoadMoreListener {
            page ++
            httpZiXunList()
        }
        // No login is required here; the id of items[position] goes in the Intent as "id".
        lawArticleAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(activity, LawArticleDetailActivity::class.java)
                    .putExtra("id", items[position].id)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration replays the latest sticky SearchEvent, so a search made while stopped is
        // applied here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun httpZiXunList() {
        // An answer to an earlier request (a page of an earlier search) is dropped, so it is not
        // appended to the latest results.
        val request = ++requests
        OkHttpUtils.get()
            .url("https://api.lawhelper.example/api/search")
            .addHeader("platform", "android")
            .addParams("keyword",key)
            .addParams("type","article")
            .addParams("page", page.toString())
            .addParams("size", "10")
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    if (request != requests) return
                    // A 401 clears the saved token and sends the user to login when an activity is
                    // attached; page stays advanced.
                    if (JSONObject(response).getInt("code") == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(activity ?: return)
                        return
                    } else if (JSONObject(response).getInt("code") != 200) {
                        // The failed page is asked again at the next load-more.
                        page--
                        bind.refreshLayout.finishLoadMore(false)
                        return
                    }
                    // A null data list returns with items unchanged.
                    val list =
                        JsonUtils.fromJsonArray(response, LawArticleResponse::class.java).data
                            ?: return
                    // Each new page is appended after earlier ones: page 3 items follow pages 1
                    // and 2.
                    items.addAll(list)
                    lawArticleAdapter.notifyDataSetChanged()
                    bind.refreshLayout.finishLoadMore()
                }

                override fun onError(call: Call?, e: Exception, id: Int) {
                    if (request != requests) return
                    page--
                    bind.refreshLayout.finishLoadMore(false)
                }
            })
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: SearchEvent) {
        // Identity, not key, decides: the same instance replayed at onStart is ignored, while a
        // new event with the same key restarts.
        if (event.tabIndex == 2 && event !== searched) {
            searched = event
            key = event.key
            // The reset comes before the fetch so stale rows disappear immediately, and the
            // fetch's request number discards replies still pending for the previous key.
            page = 1
            items.clear()
            lawArticleAdapter.notifyDataSetChanged()
            httpZiXunList()
        }
    }
}
