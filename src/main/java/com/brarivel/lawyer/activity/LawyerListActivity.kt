/*
 * Shows a list of lawyers parsed from the JSON string in the "lawyers" extra. The parsed
 * response's data backs LawyerAdapter2. Tapping a row first reports a burial point with that
 * lawyer's id. It then opens LawyerDetailActivity when a token is stored, or the login page when
 * none is.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.LawyerAdapter2
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.LawyerResponse
import com.brarivel.lawyer.databinding.ActivityLawyerListBinding
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV

class LawyerListActivity : BaseActivity() {
    override fun getRootView(): View {
        bind = ActivityLawyerListBinding.inflate(layoutInflater)
        return bind.root
    }

    lateinit var bind:ActivityLawyerListBinding

    override fun initView() {
        val lawyerJsonStr = intent.getStringExtra("lawyers")
        val response = JsonUtils.fromJsonArray(lawyerJsonStr, LawyerResponse::class.java)
        // data may be null, which is why the click handler reads it through safe calls.
        val adapter = LawyerAdapter2(R.layout.item_lawyer_info, response.data)
        bind.rv.layoutManager = LinearLayoutManager(this)
        bind.rv.adapter = adapter
        // The lambda's adapter parameter shadows the local adapter; only position is used to index
        // response.data.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = response.data
            // When data or the item is missing, the id string sent is "null".
            AppUtils.uploadBurialPointData("16","2",data?.get(position)?.id.toString())

            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(this)
            } else {
                startActivity(
                    Intent(this, LawyerDetailActivity::class.java)
                        .putExtra("id", data?.get(position)?.id)
                )
            }
        }
    }
}
