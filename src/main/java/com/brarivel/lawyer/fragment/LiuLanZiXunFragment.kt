/*
 * Fetches the user's browsed article records, lists them, and opens the article detail screen for
 * the tapped row. onCreateView inflates the view, then initView clears the shared list, binds the
 * adapter to it and issues one GET request with type 3. The callback appends the article entries
 * and refreshes the adapter. A failure, a non-200 code or an empty result shows the placeholder
 * instead. A 401 clears the token and opens login.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.LawArticleDetailActivity
import com.brarivel.lawyer.adapter.LiuLanZiXunAdapter
import com.brarivel.lawyer.bean.LiuLanResponse
import com.brarivel.lawyer.bean.LiuLanZiXunResponse
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.FragmentLiulanZixunBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class LiuLanZiXunFragment : Fragment() {


    lateinit var bind: FragmentLiulanZixunBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root view's layout attributes are not resolved against
        // the container.
        bind = FragmentLiulanZixunBinding.inflate(layoutInflater)
        initView()
        return bind.root
    }

    /**
     * The adapter holds this same instance, so appended items show once notifyDataSetChanged runs.
     */
    var list: ArrayList<LiuLanZiXunResponse> = ArrayList()

    lateinit var itemAdapter: LiuLanZiXunAdapter

    private fun initView() {
        // The list persists across view recreation, so clearing it prevents a reload from
        // repeating earlier rows.
        list.clear()
        itemAdapter = LiuLanZiXunAdapter(R.layout.item_liulan_zixun, list)
        bind.rv.layoutManager = LinearLayoutManager(activity)
        bind.rv.adapter = itemAdapter

        // Each item opens the article it shows
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    activity,
                    LawArticleDetailActivity::class.java
                ).putExtra("id", list[position].id)
            )
        }

        var url = "https://api.lawhelper.example/api/queryRecords"
        OkHttpUtils.get().addHeader("platform", "android")
            .addHeader("authorization", GlobalConstant.token)
            .addParams("type", "3")
            .url(url).build().execute(object : StringCallback() {
                // An error shows the empty placeholder, as a non-200 code does.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    bind.rv.visibility = View.GONE
                    bind.ivEmpty.visibility = View.VISIBLE
                    bind.tvEmpty.visibility = View.VISIBLE
                }

                override fun onResponse(response: String, id: Int) {
                    // Logs the whole raw response body at debug level before any parsing.
                    Log.d("zhang", "LiuLanZiXunFragment...onResponse==" + response)
                    // The body must parse as a JSON object with an integer code, or getInt throws.
                    // On 401 the token is blanked even if the fragment is detached, but login
                    // opens only when an activity is available.
                    if (JSONObject(response).getInt("code") == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(activity ?: return)
                    } else {
                        if (JSONObject(response).getInt("code") == 200) {
                            var bean =
                                JsonUtils.fromJsonObject(response, LiuLanResponse::class.java)
                            // A missing data object, a missing article array or an empty array all
                            // leave the list hidden and show the placeholder.
                            if (bean.data == null || bean.data.article == null || bean.data.article.size == 0) {
                                bind.rv.visibility = View.GONE
                                bind.ivEmpty.visibility = View.VISIBLE
                                bind.tvEmpty.visibility = View.VISIBLE
                            } else {
                                // Server order is kept, so the position passed to the click
                                // listener indexes this list directly.
                                for (item in bean.data.article) {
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
