/*
 * Loads the user's browsed contract records from a server query, lists them, and opens a detail
 * screen for the tapped row. onCreateView inflates the binding, then runs initView. initView
 * resets the shared list, binds the adapter to that same list and sends one GET request. The
 * callback either appends the contract entries and refreshes the adapter, shows the empty
 * placeholder, or, on a 401 code, clears the stored token and goes to login.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.ContractDetailActivity
import com.brarivel.lawyer.adapter.LiuLanContractAdapter
import com.brarivel.lawyer.bean.LiuLanContractResponse
import com.brarivel.lawyer.bean.LiuLanResponse
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.FragmentLiulanContractBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class LiuLanContractFragment : Fragment() {

    /**
     * Assigned in onCreateView before initView runs, so the click listener and network callbacks
     * can use it.
     */
    lateinit var bind: FragmentLiulanContractBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToParent false lets the root resolve its layout params
        // against the parent while the Fragment attaches it itself.
        bind = FragmentLiulanContractBinding.inflate(inflater, container, false)
        initView()
        return bind.root
    }

    /**
     * The adapter receives this very instance, so rows appear only after items are added here and
     * notifyDataSetChanged is called.
     */
    var list: ArrayList<LiuLanContractResponse> = ArrayList()

    lateinit var itemAdapter: LiuLanContractAdapter

    private fun initView() {
        // This field outlives a recreated view, so clearing it keeps a second load from
        // duplicating the rows of the first.
        list.clear()
        itemAdapter = LiuLanContractAdapter(R.layout.item_liulan_contract, list)
        bind.rv.layoutManager = LinearLayoutManager(activity)
        bind.rv.adapter = itemAdapter

        // Each item opens the contract it shows
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    activity,
                    ContractDetailActivity::class.java
                ).putExtra("id", list[position].id)
            )
        }

        var url = "https://api.lawhelper.example/api/queryRecords"
        OkHttpUtils.get().addHeader("platform", "android")
            .addHeader("authorization", GlobalConstant.token)
            .addParams("type", "3")
            .url(url).build().execute(object : StringCallback() {
                // A failure shows the empty placeholder, as a non-200 code does.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    bind.rv.visibility = View.GONE
                    bind.ivEmpty.visibility = View.VISIBLE
                    bind.tvEmpty.visibility = View.VISIBLE
                }

                override fun onResponse(response: String, id: Int) {
                    // The body must be a JSON object with an integer code field, or getInt throws.
                    // The token is blanked first, and the login page opens only if the fragment is
                    // still attached to an activity.
                    if (JSONObject(response).getInt("code") == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(activity ?: return)
                    } else {
                        if (JSONObject(response).getInt("code") == 200) {
                            var bean =
                                JsonUtils.fromJsonObject(response, LiuLanResponse::class.java)
                            // A missing data object, a missing contract array or an empty array
                            // all show the placeholder instead of the list.
                            if (bean.data == null || bean.data.contract == null || bean.data.contract.size == 0) {
                                bind.rv.visibility = View.GONE
                                bind.ivEmpty.visibility = View.VISIBLE
                                bind.tvEmpty.visibility = View.VISIBLE
                            } else {
                                // Rows keep the server's order, so a click position indexes this
                                // list directly.
                                for (item in bean.data.contract) {
                                    list.add(item)
                                }
                                itemAdapter.notifyDataSetChanged()
                            }
                        } else {
                            bind.rv.visibility = View.GONE
                            bind.ivEmpty.visibility = View.VISIBLE
                            bind.tvEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }
}
