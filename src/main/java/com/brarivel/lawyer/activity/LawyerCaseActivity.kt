/*
 * Shows the cases of one lawyer, fetched in a single request with no paging. initView reads the
 * lawyer id from the "id" extra, binds ClassicCaseAdapter to mList and calls httpLawyerCases. That
 * call parses the reply and appends it to mList, then refreshes the adapter. A 401 reply clears
 * the stored token and opens the login page.
 */
package com.brarivel.lawyer.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.ClassicCaseAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.ClassicCaseResponse
import com.brarivel.lawyer.databinding.ActivityLawyerCaseBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class LawyerCaseActivity : BaseActivity() {
    lateinit var bind: ActivityLawyerCaseBinding

    lateinit var mAdapter: ClassicCaseAdapter
    /**
     * Backing list for mAdapter. Only httpLawyerCases fills it.
     */
    var mList: MutableList<ClassicCaseResponse> = ArrayList()
    var id = 0

    override fun getRootView(): View {
        bind = ActivityLawyerCaseBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // Defaults to 0 when the extra is absent. It must be set before httpLawyerCases, which
        // sends it as "lawyer".
        id = intent.getIntExtra("id", 0)

        mAdapter = ClassicCaseAdapter(R.layout.item_classic_case2, mList)
        val rvCase = bind.rvCase
        rvCase.layoutManager = LinearLayoutManager(this)
        rvCase.adapter = mAdapter
        httpLawyerCases()
    }

    //律师案例
    fun httpLawyerCases() {
        // Sends only the lawyer id. Unlike the article lists, it sends no page or size.
        OkHttpUtils.post().addHeader("platform", "android")
            .addParams("lawyer", id.toString()).url(
                "https://api.backend.example/api/lawyerCases"
            ).build().execute(object : StringCallback() {
                // Its id parameter belongs to the callback and hides the activity's id field here.
                override fun onResponse(response: String, id: Int) {
                    val code = JSONObject(response).getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@LawyerCaseActivity)
                    }
                    if (code != 200) {
                        return
                    }
                    val response = JsonUtils.fromJsonArray(
                        response, ClassicCaseResponse::class.java
                    )
                    if (response.data == null) {
                        return
                    }
                    // Appends to whatever mList already holds.
                    mList.addAll(response.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun onError(call: Call, e: Exception, id: Int) {

                }
            })
    }
}
