/*
 * Shows contract search results as a list that grows by one page of 10 at a time. When the view is
 * created, the list and the load-more listener are set up and page 1 is fetched with the empty
 * keyword. A SearchEvent for tab 0 then replaces the keyword, empties the list and fetches page 1
 * again. Each fetch appends the returned items to the list the adapter shares, and the requests
 * counter lets only the latest fetch's answer count. EventBus delivers events only between onStart
 * and onStop, and replays sticky events at registration.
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
import com.brarivel.lawyer.activity.ContractDetailActivity
import com.brarivel.lawyer.adapter.ContractAdapter
import com.brarivel.lawyer.bean.ContractInfoResponse
import com.brarivel.lawyer.databinding.FragmentSearchContractBinding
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

class SearchContractFragment : Fragment() {

    lateinit var bind: FragmentSearchContractBinding
    lateinit var contractAdapter: ContractAdapter
    val TAG = "SearchContractFragment123"

    /**
     * Backs the adapter directly, so every addAll or clear must be followed by
     * notifyDataSetChanged for the list on screen to match.
     */
    val items = mutableListOf<ContractInfoResponse>()
    var key = ""
    /**
     * One-based page number sent with each request; after pages 1 and 2 load it is 2, a load-more
     * makes it 3, and a failed page 3 sets it back to 2.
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
        bind = FragmentSearchContractBinding.inflate(inflater, container, false)
        initView()
        return bind.root
    }

    private fun initView() {
        contractAdapter = ContractAdapter(R.layout.item_search_contract, items)
        bind.recyclerView.layoutManager = LinearLayoutManager(activity)
        bind.recyclerView.adapter = contractAdapter
        bind.refreshLayout.setOnLoadMoreListener {
            page++
            httpContractList()
        }
        // Opening a contract needs a logged-in user; otherwise the login page is shown instead of
        // the detail for the item's id.
        contractAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserManager.isLogin()) {
                startActivity(
                    Intent(activity, ContractDetailActivity::class.java)
                        .putExtra("id", items[position].id)
                )
            } else {
                UserManager.goLoginPage(requireActivity())
            }
        }
        // Loads page 1 at once with key still empty, before any SearchEvent arrives.
        httpContractList()
    }

    override fun onStart() {
        super.onStart()
        // Registering here replays the sticky SearchEvent, so a search posted while this fragment
        // was stopped is applied on its next start.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun httpContractList() {
        // An answer to an earlier request (the empty keyword's first load, or a page of an
        // earlier search) is dropped, so it is not appended to the latest results.
        val request = ++requests
        OkHttpUtils.get()
            .addHeader("platform", "android")
            .url("https://api.lawhelper.example/api/search")
            .addParams("keyword", key)
            .addParams("type", "contract")
            .addParams("page", page.toString())
            .addParams("size", "10")
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("debug", "httpContractList...onResponse==" + response)
                    if (request != requests) return
                    // A 401 clears the stored token and opens the login page, or just returns when
                    // the fragment has no activity; page keeps its advanced value here.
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
                    val list =
                        JsonUtils.fromJsonArray(response, ContractInfoResponse::class.java).data
                            ?: return
                    items.addAll(list)
                    contractAdapter.notifyDataSetChanged()
                    bind.refreshLayout.finishLoadMore()
                }

                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("debug", "onError..." + e.message)
                    if (request != requests) return
                    page--
                    bind.refreshLayout.finishLoadMore(false)
                }
            })
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    fun onSearchEvent(event: SearchEvent) {
        // The check is on identity, not key: the same event replayed at a later onStart is
        // skipped, while a new event with the same keyword still reloads.
        if (event.tabIndex != 0 || event === searched) return
        searched = event
        Log.d(TAG, event.key)
        key = event.key
        // Resetting before the request clears old results from the screen right away; the call
        // then bumps requests, so any answer still pending for the old keyword is dropped.
        page = 1
        items.clear()
        contractAdapter.notifyDataSetChanged()
        httpContractList()
    }
}
