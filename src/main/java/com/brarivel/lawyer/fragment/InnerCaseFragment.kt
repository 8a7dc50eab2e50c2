/*
 * Shows a two-pane browser for one parent category, whose id comes from the fragment arguments.
 * Its subcategories fill the left list, and the first one's contracts are loaded into the right
 * list at once. Tapping a left row marks it selected and reloads the right pane. A contract reply
 * is applied only if its subcategory is still the one at leftTabAdapter's pos. Tapping a contract
 * opens ContractDetailActivity when a token is stored in MMKV; otherwise it opens the login page.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.ContractDetailActivity
import com.brarivel.lawyer.adapter.LeftTabAdapter
import com.brarivel.lawyer.adapter.RightContractInfoAdapter
import com.brarivel.lawyer.base.BaseFragment
import com.brarivel.lawyer.bean.ContractCategoryResponse
import com.brarivel.lawyer.bean.ContractInfoResponse
import com.brarivel.lawyer.databinding.FragmentInnerCaseBinding
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

/**
 * leftItems and rightItems are the lists handed to the two adapters, and each is cleared before
 * its own request is sent.
 */
class InnerCaseFragment : BaseFragment() {
    private val leftItems = ArrayList<ContractCategoryResponse>()
    private val rightItems = ArrayList<ContractInfoResponse>()
    var leftTabAdapter: LeftTabAdapter? = null
    var rightAdapter: RightContractInfoAdapter? = null
    lateinit var bind: FragmentInnerCaseBinding
    val TAG = "InnerCaseFragment123"
    companion object {
        /**
         * The bundle should carry an Int under "category_id", which becomes the parent id for the
         * left-pane request.
         */
        fun newInstance(bundle: Bundle): InnerCaseFragment {
            val fragment = InnerCaseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until onCreateView reads the argument.
     */
    var categoryId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = FragmentInnerCaseBinding.inflate(inflater, container, false)

        // Throws if the fragment was created without arguments. A bundle lacking the key yields 0,
        // the same pid used for root categories.
        categoryId = arguments!!.getInt("category_id")

        initView()

        return bind.root
    }

    private fun initView() {

        httpTabItems()
    }

    private fun httpTabItems() {
        Log.d(TAG, "categoryId==" + categoryId)
        // Cleared before the request goes out, so a refetch never appends to the old
        // subcategories.
        leftItems.clear()

        OkHttpUtils.get()
            .addHeader("platform", "android")
            .addParams("pid", categoryId.toString())
            .url("https://api.lawapp.example/api/contractNav")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: String, id: Int) {
                    // 401 handling matches the right-pane request: the token is cleared and the
                    // login page opens only if the fragment is still attached.
                    if (JSONObject(response).getInt("code") == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(activity ?: return)
                        return
                    }

                    if (JSONObject(response).getInt("code") != 200) {
                        return
                    }

                    val result = JsonUtils.fromJsonArray(response, ContractCategoryResponse::class.java)
                    val data = result.data ?: return

                    leftItems.addAll(data)

                    // A fresh adapter and layout manager are set for each successful reply instead
                    // of updating the old ones.
                    leftTabAdapter = LeftTabAdapter(R.layout.item_left_category, leftItems)
                    bind.rvLeft.layoutManager = LinearLayoutManager(activity)
                    bind.rvLeft.adapter = leftTabAdapter
                    //默认显示第一个tab下数据
                    if (data.isNotEmpty()) {
                        // With an empty reply no contract request is made, so the right pane keeps
                        // whatever it showed before.
                        httpContractList(data[0].id)
                    }
                    // data is the same list just copied into leftItems, so position indexes both
                    // the same way.
                    leftTabAdapter?.setOnItemClickListener { adapter, view, position ->
                        Log.d(TAG, "position==" + position)
                        AppUtils.uploadBurialPointData("25","2",data[position].id.toString())
                        // The selection is set before the request so the stale-reply check in
                        // httpContractList compares against the newly tapped row. For example,
                        // tapping id 40 then id 41 makes a late reply for 40 fail that check.
                        leftTabAdapter?.setSelectPosition(position)
                        httpContractList(data[position].id)
                    }
                }
            })
    }

    fun httpContractList(leftTabId: Int) {
        // Cleared when the request is sent, and again when a matching reply arrives.
        rightItems.clear()

        OkHttpUtils.get()
            .addHeader("platform", "android")
            .addParams("pid", leftTabId.toString())
            .url("https://api.lawapp.example/api/getContractList")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: String, id: Int) {
                    if (JSONObject(response).getInt("code") == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(activity ?: return)
                        return
                    }

                    // On a non-200 code, or a reply for a subcategory no longer selected, the right
                    // pane is left unchanged.
                    if (JSONObject(response).getInt("code") != 200 || leftItems.getOrNull(leftTabAdapter?.pos ?: 0)?.id != leftTabId) {
                        return
                    }

                    val result = JsonUtils.fromJsonArray(response, ContractInfoResponse::class.java)
                    val data = result.data ?: return

                    // Cleared again here, so a second reply for the same subcategory replaces the first.
                    rightItems.clear()
                    rightItems.addAll(data)

                    // The adapter is rebuilt around rightItems on each accepted reply, dropping
                    // the previous adapter and its click listener.
                    rightAdapter = RightContractInfoAdapter(R.layout.item_right_contract_info, rightItems)
                    bind.rvRight.layoutManager = LinearLayoutManager(activity)
                    bind.rvRight.adapter = rightAdapter

                    rightAdapter?.setOnItemClickListener { adapter, view, position ->
                        AppUtils.uploadBurialPointData("26","2",data[position].id.toString())
                        // The token is read at tap time, so a login finished after the list loaded
                        // takes effect without a reload.
                        val token = MMKV.defaultMMKV().decodeString("token")
                        if (token.isNullOrEmpty()) {
                            UserManager.goLoginPage(requireActivity())
                            return@setOnItemClickListener
                        }

                        // ContractDetailActivity receives the contract id as an Int extra under
                        // "id".
                        startActivity(
                            Intent(activity, ContractDetailActivity::class.java)
                                .putExtra("id", data[position].id)
                        )
                    }
                }
            })
    }
}
