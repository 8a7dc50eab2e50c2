/*
 * Lists search results of type "qa" for the keyword of a SearchEvent with tabIndex 1, fetched 10
 * per page. Nothing is loaded when the view is created, so the list stays empty until such an
 * event arrives. The event sets key, resets page and items, and fetches page 1. Load-more fetches
 * the next page and appends it to the list the adapter shares; only the answer to the latest
 * request is used, and a failed page is taken back. EventBus delivers events only between onStart
 * and onStop, replaying a sticky event at registration.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.WenDaDetailActivity
import com.brarivel.lawyer.adapter.JingXuanWenDaAdapter
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse
import com.brarivel.lawyer.databinding.FragmentSearchWendaBinding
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

class SearchWenDaFragment : Fragment() {

    lateinit var bind: FragmentSearchWendaBinding
    lateinit var jingXuanWenDaAdapter: JingXuanWenDaAdapter
    /**
     * Shared with the adapter; clear and addAll are each followed by notifyDataSetChanged.
     */
    val items = mutableListOf<JingXuanWenDaInfoResponse>()
    var key = ""
    /**
     * Page last requested; load-more raises it before fetching and a failure lowers it again, so a
     * failed page 3 leaves 2 and the next load-more asks for 3 again.
     */
    var page = 1
    /** The SearchEvent last acted on: the same sticky event delivered again on a restart keeps the loaded pages. */
    private var searched: SearchEvent? = null
    /** Counts the requests made, so that only the answer to the latest one is shown. */
    private var requests = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSearchWendaBinding.inflate(inflater, container, false)
        initView()
        return bind.root
    }

    private fun initView(){
        jingXuanWenDaAdapter = JingXuanWenDaAdapter(R.layout.item_jingxuan_wenda,items)
        bind.recyclerView.layoutManager = LinearLayoutManager(activity)
        bind.recyclerView.adapter = jingXuanWenDaAdapter
        // Each pull-up asks for the page after the current one, with the current key.
        bind.refreshLayout.setOnLoadMoreListener {
            page ++
            httpWenDaList()
        }
        // The tapped element itself is put in the Intent as "item", with no login check.
        jingXuanWenDaAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(activity, WenDaDetailActivity::class.java)
                    .putExtra("item",items[position])
            )
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun httpWenDaList() {
        // An answer to an earlier request (a page of an earlier search) is dropped, so it is not
        // appended to the latest results.
        val request = ++requests
        OkHttpUtils.get()
            .addHeader("platform", "android")
            .url("https://api.lawhelper.example/api/search")
            .addParams("keyword",key)
            .addParams("type","qa")
            .addParams("page", page.toString())
            .addParams("size", "10")
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("debug", "httpWenDaList...onResponse==" + response)
                    if (request != requests) return
                    // On 401 the stored token is cleared and login is opened, unless the fragment
                    // has lost its activity; page is left as it was advanced.
                    if(JSONObject(response).getInt("code")==401){
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(activity ?: return)
                        return
                    }
                    if(JSONObject(response).getInt("code")!=200){
                        // The failed page is asked again at the next load-more.
                        page--
                        bind.refreshLayout.finishLoadMore(false)
                        return
                    }
                    // If data is null, nothing is appended.
                    val list =
                        JsonUtils.fromJsonArray(response, JingXuanWenDaInfoResponse::class.java).data
                            ?: return
                    items.addAll(list)
                    jingXuanWenDaAdapter.notifyDataSetChanged()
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
        // Compared by identity: a fresh event with an unchanged key still restarts from page 1.
        if (event.tabIndex == 1 && event !== searched) {
            searched = event
            key = event.key
            // Page and items are reset before fetching so the old results vanish at once, and the
            // fetch's new request number drops pending answers for the old key.
            page = 1
            items.clear()
            jingXuanWenDaAdapter.notifyDataSetChanged()
            httpWenDaList()
        }
    }

}
