/*
 * Fetches the records once in initView, sending the stored token and a platform header. The
 * response code decides the outcome: 401 sends the user to login, 200 with records fills the list,
 * and anything else shows the empty state. Records are appended to mRecordList, the same list the
 * adapter was built on, and the adapter is then told to redraw.
 */
package com.brarivel.lawyer.activity

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.PhoneRecordAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.RecordResponse
import com.brarivel.lawyer.databinding.ActivityPhoneServiceListBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

/**
 * The user's phone-consultation records, loaded once when the view is created (records type 2).
 * The empty state shows on a network error, on a code other than 401 or 200, or when there are no
 * records.
 */
class PhoneServiceListActivity : BaseActivity() {

    val mRecordList: MutableList<RecordResponse> = ArrayList()
    lateinit var bind: ActivityPhoneServiceListBinding
    lateinit var recordAdapter: PhoneRecordAdapter

    override fun getRootView(): View {
        bind = ActivityPhoneServiceListBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        recordAdapter = PhoneRecordAdapter(R.layout.item_phone_service_record, mRecordList)
        bind.rv.layoutManager = LinearLayoutManager(this)
        bind.rv.adapter = recordAdapter
        // The token is read from MMKV at request time.
        OkHttpUtils.get().url("https://api.app.example/api/queryRecords")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform", "android")
            .addParams("type", "2").build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("AppLog", "onError..." + e.message)
                    showEmpty()
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("AppLog", "onResponse..." + response)
                    val code = JSONObject(response).getInt("code")
                    // A 401 clears the stored token and opens the login page. This activity is not
                    // finished here.
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@PhoneServiceListActivity)
                        return
                    }
                    // Only a 200 answer is parsed. Any other code leaves list null, so a code of
                    // 500, for example, ends in showEmpty.
                    val list = if (code == 200) JsonUtils.fromJsonArray(response, RecordResponse::class.java).data else null
                    if (list.isNullOrEmpty()) {
                        showEmpty()
                        return
                    }
                    // The records go into the list the adapter holds, so notifyDataSetChanged
                    // makes them appear. The request runs once, so the list is not cleared first.
                    mRecordList.addAll(list)
                    recordAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Nothing here makes the list visible again once the empty state is shown.
     */
    private fun showEmpty() {
        bind.rv.visibility = View.GONE
        bind.ivEmpty.visibility = View.VISIBLE
        bind.tvEmpty.visibility = View.VISIBLE
    }
}
