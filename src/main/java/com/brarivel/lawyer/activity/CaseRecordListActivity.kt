/*
 * Fetches a list of records once, when the view is built, and shows either the list or an empty
 * state. initView attaches the adapter to mRecordList and then sends a GET with the stored token
 * and type 4. The callback has three outcomes. A 401 blanks the token and opens the login page. A
 * network error, any other non-200 code or an empty data list hides the list and shows the empty
 * image and text. Otherwise the records are appended and the adapter is refreshed.
 */
package com.brarivel.lawyer.activity

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.CaseRecordAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.RecordResponse
import com.brarivel.lawyer.databinding.ActivityCaseRecordListBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class CaseRecordListActivity : BaseActivity() {

    /**
     * Handed to the adapter in initView. Only a successful response adds to it, and no code here
     * ever clears it.
     */
    val mRecordList: MutableList<RecordResponse> = ArrayList()
    lateinit var bind: ActivityCaseRecordListBinding
    /**
     * Assigns bind here, and every later use of bind in initView and the callbacks relies on this
     * having run first.
     */
    override fun getRootView(): View {
        bind = ActivityCaseRecordListBinding.inflate(layoutInflater)
        return bind.root
    }

    lateinit var recordAdapter: CaseRecordAdapter
    override fun initView() {
        recordAdapter = CaseRecordAdapter(R.layout.item_case_service_record, mRecordList)
        bind.rv.layoutManager = LinearLayoutManager(this)
        bind.rv.adapter = recordAdapter
        OkHttpUtils.get().url("https://api.legalhelp.example/api/queryRecords")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform","android")
            .addParams("type", "4").build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("AppLog", "onError..." + e.message)
                    bind.rv.visibility = View.GONE
                    bind.ivEmpty.visibility = View.VISIBLE
                    bind.tvEmpty.visibility = View.VISIBLE
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("AppLog", "onResponse..." + response)
                    // The status code is read with plain org.json before the typed parse, so the
                    // reply can be routed before its payload shape matters.
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    // A 401 blanks the stored token and opens login with a return, so the empty
                    // state is never shown for it.
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@CaseRecordListActivity)
                        return
                    }
                    if (code != 200) {
                        bind.rv.visibility = View.GONE
                        bind.ivEmpty.visibility = View.VISIBLE
                        bind.tvEmpty.visibility = View.VISIBLE
                        return
                    }
                    // Parses the whole body into a wrapper whose data field holds the
                    // RecordResponse list.
                    val responseList = JsonUtils.fromJsonArray(response, RecordResponse::class.java)
                    val list = responseList.data
                    // A null data list and a zero-length one both lead to the same empty state as
                    // an error or a non-200 code.
                    if (list == null || list.size == 0) {
                        bind.rv.visibility = View.GONE
                        bind.ivEmpty.visibility = View.VISIBLE
                        bind.tvEmpty.visibility = View.VISIBLE
                        return
                    }
                    // Entries are appended rather than replaced; this is safe here because the
                    // request runs only once per initView.
                    mRecordList.addAll(list)
                    recordAdapter.notifyDataSetChanged()

                }
            })
    }
}
