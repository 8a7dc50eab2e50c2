/*
 * Builds the top-level contract screen, fetching the root categories (pid 0) once per view
 * creation and showing each one as a tab of a ViewPager. The search bar opens SearchActivity. The
 * items list is shared by the response handler, the pager adapter and the tab listener, so tab
 * positions index straight into it. A 401 reply clears the stored token and opens the login page.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.activity.SearchActivity
import com.brarivel.lawyer.bean.ContractCategoryResponse
import com.brarivel.lawyer.databinding.FragmentAnliBinding
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class AnliFragment : Fragment() {

    val TAG = "AnliFragment123"

    lateinit var bind: FragmentAnliBinding
    /**
     * Cleared at the start of every fetch and filled only by a successful reply, so it never holds
     * categories from two replies.
     */
    val items = ArrayList<ContractCategoryResponse>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView...")
        bind = FragmentAnliBinding.inflate(inflater, container, false)

        // Pads rlTop so the title bar does not sit under the status bar.
        ImmersionBar.with(this)
            .titleBar(bind.rlTop)
            .init()

        bind.tvSearch.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        // Runs on every onCreateView, so returning to this fragment after its view was destroyed
        // fetches the tabs again.
        httpTabItems()

        return bind.root
    }


    private fun httpTabItems() {
        items.clear()

        OkHttpUtils.get()
            .addParams("pid", "0")
            .addHeader("platform", "android")
            .url("https://api.lawapp.example/api/contractNav")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: String, id: Int) {
                    // The reply is parsed twice, once per check. A body without an integer "code"
                    // makes getInt throw instead of returning.
                    if (JSONObject(response).getInt("code") == 401) {
                        UserManager.setUser("token", "")
                        // The token is cleared even when the fragment has no activity, in which
                        // case the login page is skipped.
                        UserManager.goLoginPage(activity ?: return)
                        return
                    }
                    // Any other non-200 code leaves the tabs empty. Network failures in onError
                    // are dropped the same way, and so is an answer after the screen has gone.
                    if (JSONObject(response).getInt("code") != 200 || !isAdded) {
                        return
                    }

                    val result = JsonUtils.fromJsonArray(response, ContractCategoryResponse::class.java)
                    // A reply with a null data field leaves the tabs empty, just like an error
                    // code.
                    val data = result.data ?: return

                    items.addAll(data)

                    // requireActivity cannot throw at this point, because isAdded was checked
                    // above.
                    bind.viewPager.adapter = TabViewPagerAdapter(requireActivity(), items, requireActivity().supportFragmentManager)
                    // Builds the tab strip from the adapter's pages, so its order matches items.
                    bind.tabLayout.setupWithViewPager(bind.viewPager)
                    bind.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            Log.d("debug", "选中tab:" + tab!!.position);
                            // Tab positions match indexes in items because the adapter was built
                            // from that same list. The selected category's toString is sent with
                            // the event.
                            AppUtils.uploadBurialPointData("24", "2", items[tab.position].toString())
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {

                        }
                    })
                }
            })
    }
}
