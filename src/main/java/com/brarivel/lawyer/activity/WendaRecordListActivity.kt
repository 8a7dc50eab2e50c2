/*
 * Lists the user's question-and-answer records with a single request that sends type 5 and the
 * stored token, with no paging. A successful, non-empty result is appended to mRecordList, which
 * the adapter shares. An error, a non-200 code or an empty list hides the list and shows the empty
 * image and text instead. Tapping a row hands that record to the detail screen, which then fills
 * its views without a request.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.WenDaRecordAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.RecordResponse
import com.brarivel.lawyer.databinding.ActivityWendaServiceListBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class WendaRecordListActivity : BaseActivity() {
    lateinit var bind: ActivityWendaServiceListBinding

    /**
     * The adapter is given this list, so click positions index it directly.
     */
    val mRecordList = ArrayList<RecordResponse>()
    lateinit var recordAdapter: WenDaRecordAdapter

    override fun getRootView(): View {
        bind = ActivityWendaServiceListBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        recordAdapter = WenDaRecordAdapter(R.layout.item_wenda_record, mRecordList)
        bind.rv.layoutManager = LinearLayoutManager(this)
        bind.rv.adapter = recordAdapter
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, WenDaRecordDetailActivity::class.java)
                    .putExtra("item", mRecordList[position])
            )
        }

        // Sent once from initView; nothing in this screen requests the records again.
        OkHttpUtils
            .get()
            .url("https://api.app.example/api/queryRecords")
            .addHeader("platform","android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token") ?: "")
            .addParams("type", "5")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Log.d("zhang", "onError..." + e?.message)
                    // The failure view is three visibility changes, repeated below for a non-200
                    // code and for an empty result.
                    bind.rv.visibility = View.GONE
                    bind.ivEmpty.visibility = View.VISIBLE
                    bind.tvEmpty.visibility = View.VISIBLE
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.d("zhang", "onResponse..." + response)
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    // A 401 clears the token through UserManager and opens the login page without
                    // showing the empty state.
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@WendaRecordListActivity)
                        return
                    }
                    if (code != 200) {
                        bind.rv.visibility = View.GONE
                        bind.ivEmpty.visibility = View.VISIBLE
                        bind.tvEmpty.visibility = View.VISIBLE
                        return
                    }

                    val resp = JsonUtils.fromJsonArray(response, RecordResponse::class.java)
                    val list = resp.data

                    // An empty or missing list is treated like a failure, so the user sees the
                    // empty image and text rather than a blank list.
                    if (list == null || list.size == 0) {
                        bind.rv.visibility = View.GONE
                        bind.ivEmpty.visibility = View.VISIBLE
                        bind.tvEmpty.visibility = View.VISIBLE
                        return
                    }

                    // Appends rather than replaces, which matches the single request made per
                    // initView.
                    mRecordList.addAll(list)
                    recordAdapter.notifyDataSetChanged()
                }
            })
    }
}
