/*
 * Shows two lists: featured Q&A entries fetched page by page from getQaList, and the signed-in
 * user's records fetched from queryRecords. onCreateView inflates the binding, then initView sets
 * up both adapters and click handlers and starts the first loads. Reaching the bottom of the outer
 * scroll view moves to the next page, and those results are appended to items. Showing the
 * fragment again clears items and reloads from page 1. Records reload when a sticky RefreshEvent
 * of type TYPE_WENDA arrives between onStart and onStop. Both requests clear the token and open
 * the login page when the server returns code 401.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.WenDaDetailActivity
import com.brarivel.lawyer.activity.WenDaListActivity
import com.brarivel.lawyer.activity.WenDaRecordDetailActivity
import com.brarivel.lawyer.activity.ZiXunWeiTuoActivity
import com.brarivel.lawyer.adapter.JingXuanWenDaAdapter
import com.brarivel.lawyer.adapter.WenDaRecordAdapter
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse
import com.brarivel.lawyer.bean.RecordResponse
import com.brarivel.lawyer.databinding.FragmentWendaBinding
import com.brarivel.lawyer.event.RefreshEvent
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList

class WendaFragment : Fragment() {

    lateinit var bind: FragmentWendaBinding
    
    //精选问答 适配器
    var jingXuanAdapter : JingXuanWenDaAdapter? = null

    /**
     * Backing list shared with jingXuanAdapter. httpWenDaList appends to it, onHiddenChanged
     * clears it, and the item click handler indexes into it by adapter position.
     */
    private val items : MutableList<JingXuanWenDaInfoResponse> = mutableListOf()

    //我的问题记录 适配器
    lateinit var recordAdapter: WenDaRecordAdapter

    //我的问答 数据源
    val mRecordList: MutableList<RecordResponse> = ArrayList()

    // 默认在首页
    var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        bind = FragmentWendaBinding.inflate(inflater, container, false)

        initView()
        return bind.root
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(bind.rlTop).init()
        //精选问答 适配器
        jingXuanAdapter = JingXuanWenDaAdapter(R.layout.item_jingxuan_wenda, items)
        with(bind.rvJingXuanWenDa){
            layoutManager = LinearLayoutManager(activity)
            adapter = jingXuanAdapter
            // With nested scrolling off, the list scrolls as part of nestedSV, so the bottom check
            // in nestedSV's listener is what triggers paging.
            isNestedScrollingEnabled = false
        }
        //翻页
        bind.nestedSV.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = v.getChildAt(0)
            // Fires only when scrollY exactly equals the child's height minus the viewport height.
            // For example, with a 3000 px child and an 1800 px viewport, it fires at scrollY 1200.
            // page is raised before the request starts, and onError lowers it again.
            if(scrollY == view.measuredHeight - v.measuredHeight) {
                page++
                httpWenDaList()
            }
        })

        jingXuanAdapter?.setOnItemClickListener { adapter, view, position ->
            //我的问答-精选问答数据列表-click
            AppUtils.uploadBurialPointData("23","2",items[position].id.toString())
            startActivity(Intent(activity, WenDaDetailActivity::class.java).putExtra("item",items[position]))
        }
        //更多
        bind.tvMore.setOnClickListener {
            startActivity(Intent(activity, WenDaListActivity::class.java))
        }
        //我要咨询
        bind.ivZiXun.setOnClickListener {
            //我的问答-咨询委托入口-1
            AppUtils.uploadBurialPointData("23","2","")
            // A missing or empty stored token sends the user to login instead of opening the
            // consult screen. ivZiXun2 below repeats the same check.
            if (MMKV.defaultMMKV().decodeString("token").isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
            } else {
                startActivity(Intent(activity, ZiXunWeiTuoActivity::class.java).putExtra("biz_type",ZiXunWeiTuoActivity.WENDA))
            }
        }
        //我要咨询
        bind.ivZiXun2.setOnClickListener {
            //我的问答-咨询委托入口-2
            AppUtils.uploadBurialPointData("23","2","")
            if (MMKV.defaultMMKV().decodeString("token").isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
            } else {
                startActivity(Intent(activity, ZiXunWeiTuoActivity::class.java).putExtra("biz_type",ZiXunWeiTuoActivity.WENDA))
            }
        }

        // mRecordList is handed to the adapter directly, so httpMineWenDaList's clear and addAll
        // change what the adapter shows once it is notified.
        recordAdapter = WenDaRecordAdapter(R.layout.item_wenda_record, mRecordList)
        with(bind.rvMineWenDa){
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recordAdapter
        }


        //默认展示精选问答
        httpWenDaList()

        //我的问答记录
        if (UserManager.isLogin()) {
            // Records load only for a signed-in user. Otherwise the list is hidden and the empty
            // layout is shown right away.
            httpMineWenDaList()
        } else {
            //我的问答空布局显示
            bind.rvMineWenDa.visibility = View.GONE
            bind.rlEmpty.visibility = View.VISIBLE
        }

        recordAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(requireActivity(), WenDaRecordDetailActivity::class.java).putExtra("item", mRecordList.get(position)))
        }
    }

    /**
     * 我的问答-形式记录列表
     */
    private fun httpMineWenDaList() {
        //清除咨询记录的集合
        mRecordList.clear()
        // mRecordList was already emptied above. It is refilled only by a 200 response with
        // non-empty data, so every other outcome leaves the list empty and shows rlEmpty.
        OkHttpUtils.get().url("https://api.legalhelp.example/api/queryRecords")
            .addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addParams("type", "5")
            .build()
            .execute(object : StringCallback() {

                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.d("devlog","onError..." + e.message)
                    //我的问答空布局显示
                    bind.rvMineWenDa.visibility = View.GONE
                    bind.rlEmpty.visibility = View.VISIBLE
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog","onResponse..." + response)
                    val code: Int = JSONObject(response).getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        // If the fragment is no longer attached, the handler returns after
                        // clearing the token and skips navigation.
                        UserManager.goLoginPage(activity ?: return)
                        return
                    } else if (code != 200) {
                        //我的问答空布局显示
                        bind.rvMineWenDa.visibility = View.GONE
                        bind.rlEmpty.visibility = View.VISIBLE
                        return
                    }
                    val data: MutableList<RecordResponse>? =
                        JsonUtils.fromJsonArray(response, RecordResponse::class.java).data
                    // A null or zero-length data array is treated like a failure and shows the
                    // empty layout instead of the list.
                    if (data == null || data.size==0){
                        //我的问答空布局显示
                        bind.rvMineWenDa.visibility = View.GONE
                        bind.rlEmpty.visibility = View.VISIBLE
                        return
                    }
                    //添加数据
                    bind.rvMineWenDa.visibility = View.VISIBLE
                    bind.rlEmpty.visibility = View.GONE
                    // Items are appended after the clear done at the start of the request, so each
                    // call replaces the records instead of adding to them.
                    mRecordList.addAll(data)
                    recordAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 精选问答-问答列表-适配器数据刷新
     */
    fun httpWenDaList() {
        OkHttpUtils
            .get()
            .addHeader("platform", "android")
            .addParams("page", page.toString())
            .addParams("size", "10")
            .url("https://api.legalhelp.example/api/getQaList")
            .build()
            .execute(object : StringCallback() {

                override fun onError(call: Call, e: Exception, id: Int) {
                    // The failed page is asked again at the next bottom hit.
                    page--
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog","httpWenDaList...onResponse==" + response)
                    val code: Int = JSONObject(response).getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(activity ?: return)
                        return
                    } else if (code != 200) {
                        return
                    }
                    val data: MutableList<JingXuanWenDaInfoResponse>? =
                        JsonUtils.fromJsonArray(response, JingXuanWenDaInfoResponse::class.java).data

                    // With null data the call returns early, so items is not touched and
                    // finishLoadMore is not called.
                    if (data == null)
                        return

                    items.addAll(data)
                    jingXuanAdapter?.notifyDataSetChanged()
                    //请求结束
                    bind.refreshLayout.finishLoadMore()
                }
            })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // isHidden has the same value as hidden here. When the fragment is shown again, items is
        // cleared and page reset so that the featured list starts over at page 1. The adapter is
        // notified only once the response is appended.
        if(!isHidden){
            items.clear()
            page = 1
            httpWenDaList()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events are handled only while the
        // fragment is started. Because the subscription is sticky, a RefreshEvent posted as sticky
        // earlier is delivered as soon as the fragment registers.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: RefreshEvent) {
        // Only events of type TYPE_WENDA reload the records. The featured list is not refreshed by
        // any event.
        if (event.type == RefreshEvent.TYPE_WENDA) {
            httpMineWenDaList()
        }
    }
}
