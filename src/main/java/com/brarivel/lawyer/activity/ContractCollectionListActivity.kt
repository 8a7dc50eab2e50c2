/*
 * Lists contract entries for the current token and opens a contract's detail screen when a row is
 * tapped. initView looks up the empty view and binds the adapter to collectList, and onResume
 * reloads the list on every return to the screen. Each reload clears the list and notifies the
 * adapter, sends a GET with the stored token, and on a 200 reply with data appends the entries and
 * notifies again. A 401 blanks the token and opens login. An unsuccessful or empty result shows
 * the empty view, while a network error or a non-200 code leaves the list empty without touching
 * that view.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.ContractCollectAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.ContractCollectResponse
import com.brarivel.lawyer.databinding.ActivityContractCollectionListBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class ContractCollectionListActivity : BaseActivity() {


    /**
     * Cleared and refilled on each resume, and also indexed directly by the click listener.
     */
    val collectList: MutableList<ContractCollectResponse> = mutableListOf()
    lateinit var bind: ActivityContractCollectionListBinding
    override fun getRootView(): View {
        bind = ActivityContractCollectionListBinding.inflate(layoutInflater)
        return bind.root
    }

    lateinit var llEmptyView: LinearLayout
    lateinit var collectAdapter: ContractCollectAdapter
    override fun initView() {
        // The empty view is found by id and kept in a field because onResponse toggles it later.
        llEmptyView = findViewById(R.id.llEmptyView)
        collectAdapter = ContractCollectAdapter(R.layout.item_collect_contract, collectList)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = collectAdapter
        // i is the adapter position and is used directly as an index into collectList. The entry's
        // cid goes under the key "id", which ContractDetailActivity reads as an int with a default
        // of 0.
        collectAdapter.setOnItemClickListener { adapter, view, i ->
            startActivity(
                Intent(this, ContractDetailActivity::class.java)
                    .putExtra("id", collectList[i].cid)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the request so that repeated resumes do not append the same entries
        // twice; the adapter is told at once, so no row outlives its entry.
        collectList.clear()
        collectAdapter.notifyDataSetChanged()
        OkHttpUtils.get().addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform","android")
            .url("https://api.legalhelp.example/api/meBrowse")
            .build()
            .execute(object : StringCallback() {
                // A network error only logs. The list stays cleared, and the empty view is not
                // changed.
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("AppLog", "异常::" + e.message)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("AppLog", "onResponse===" + response)
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ContractCollectionListActivity)
                        return
                    }
                    if (code != 200) {
                        return
                    }
                    val responseList = JsonUtils.fromJsonArray(
                        response,
                        ContractCollectResponse::class.java
                    )
                    // Checked only after code is 200, so a reply that passes the code check can
                    // still land in the empty state if the wrapper reports failure.
                    if (!responseList.isSuccess) { //空页面
                        llEmptyView.visibility = View.VISIBLE
                        return
                    }
                    val list = responseList.data
                    // A null data list and a zero-length one are treated alike.
                    if (list == null || list.size == 0) {
                        llEmptyView.visibility = View.VISIBLE
                        return
                    }
                    // The empty view is hidden only here. One shown by an earlier resume stays
                    // visible until a later resume receives data.
                    llEmptyView.visibility = View.GONE
                    collectList.addAll(list)
                    collectAdapter.notifyDataSetChanged()
                }
            })
    }
}
