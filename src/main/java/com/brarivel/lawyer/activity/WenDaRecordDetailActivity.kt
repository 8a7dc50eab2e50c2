/*
 * Shows one question and its answer. The record comes either serialized in the intent or, when
 * none is passed, from the detail endpoint by an id extra, using the stored token as
 * authorization. Both paths fill the same four text views in the same way and leave the answer
 * time blank.
 */
package com.brarivel.lawyer.activity

import android.util.Log
import android.view.View

import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.RecordResponse
import com.brarivel.lawyer.databinding.ActivityWenDaDetailBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.Util
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class WenDaRecordDetailActivity : BaseActivity() {
    lateinit var bind: ActivityWenDaDetailBinding
    var id: String? = null
    var item: RecordResponse? = null

    override fun getRootView(): View {
        bind = ActivityWenDaDetailBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // A missing record extra makes this cast give null, which switches the screen to fetching
        // by the id extra instead of filling the views here.
        item = intent.getSerializableExtra("item") as RecordResponse?
        if (item == null) {
            id = intent.getStringExtra("id")
            httpWendaDetail()
            return
        }

        bind.tvQuestion.text = "Q: ${item?.problem}"
        bind.tvQuestionTime.text = item?.createTime
        bind.tvAnswer.text = "A: ${item?.answer}"
        bind.tvAnswerTime.text = ""
    }

    /**
     * Sends the id field as the only query parameter and fills the views only when the response
     * code is 200.
     */
    fun httpWendaDetail() {
        OkHttpUtils
            .get()
            .addHeader("platform","android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token") ?: "")
            .url("https://api.app.example/api/getQaInfo")
            .addParams("id", id.toString())
            .build()
            .execute(object : StringCallback() {
                // Inside these callbacks, id is the request id parameter, which shadows the
                // activity's id field. A failure is only logged, and the views stay empty.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Log.d("zhang", "httpWendaDetail...onError==" + e?.message)
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.d("zhang", "httpWendaDetail...onResponse==" + response)
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    // Any code other than 200 only shows the server's msg as a toast and leaves
                    // the views unfilled.
                    if (code != 200) {
                        val msg = json.getString("msg")
                        Util.toast(msg)
                        return
                    }

                    val resp = JsonUtils.fromJsonObject(response, RecordResponse::class.java)
                    // This local shadows the item field, so the fetched record is shown but is not
                    // stored on the activity.
                    val item = resp.data

                    bind.tvQuestion.text = "Q: ${item?.problem}"
                    bind.tvQuestionTime.text = item?.createTime
                    bind.tvAnswer.text = "A: ${item?.answer}"
                    bind.tvAnswerTime.text = ""
                }
            })
    }
}
