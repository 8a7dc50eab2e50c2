/*
 * Runs the "mine" profile screen, showing the user's name, masked phone, avatar, real-name badge
 * and four counters, plus rows that open other activities. Sign-in state is the "token" entry in
 * the default MMKV store. Each time the fragment resumes or is shown again, an empty token resets
 * the views to the logged-out look, and a present token calls httpUserInfo. That request sends the
 * token as the authorization header. A 200 code fills the views and stores the returned info in
 * UserManager, while a 401 clears the token and opens the login page.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.BindMobileActivity
import com.brarivel.lawyer.activity.CaseRecordListActivity
import com.brarivel.lawyer.activity.ContractCollectionListActivity
import com.brarivel.lawyer.activity.LiuLanHistoryActivity
import com.brarivel.lawyer.activity.PhoneServiceListActivity
import com.brarivel.lawyer.activity.RealAuthDetailActivity
import com.brarivel.lawyer.activity.RealNameAuthActivity
import com.brarivel.lawyer.activity.ServiceChatActivity
import com.brarivel.lawyer.activity.SystemSettingActivity
import com.brarivel.lawyer.activity.WendaRecordListActivity
import com.brarivel.lawyer.bean.UserinfoResponse
import com.brarivel.lawyer.databinding.FragmentMineBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class MineFragment : Fragment() {
    /**
     * Assigned in onCreateView. Every method that touches views reads it, so calling one before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var bind: FragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attach matters because the fragment manager adds the returned root to
        // the container itself.
        bind = FragmentMineBinding.inflate(inflater, container, false)
        // Must run after bind is assigned, because every listener is registered on the binding's
        // views.
        initView()
        return bind.root
    }

    private fun initView() {
        // Moves the top bar below the status bar for the immersive layout.
        ImmersionBar.with(this).titleBar(bind.rlTop).init()
        bind.rlSystemSetting.setOnClickListener {
            startActivity(Intent(activity,SystemSettingActivity::class.java))
        }
        bind.rlCaseWeiTuo.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
            }
        }
        // A missing or empty token opens login, and the labelled return skips starting the
        // activity. The browse, collect, phone-record and case rows follow the same pattern.
        bind.rlWenda.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
                return@setOnClickListener
            }
            startActivity(Intent(activity,WendaRecordListActivity::class.java))
        }
        bind.rlLiuLan.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
                return@setOnClickListener
            }
            startActivity(Intent(activity,LiuLanHistoryActivity::class.java))
        }
        bind.rlCollect.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
                return@setOnClickListener
            }
            startActivity(Intent(activity,ContractCollectionListActivity::class.java))
        }
        // Opens login with no token check, since this label is only visible in the logged-out
        // look.
        bind.tvLogin.setOnClickListener {
                UserManager.goLoginPage(requireActivity())
        }
        // Does something only when logged out; a logged-in tap is ignored.
        bind.ivAvatar.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
            }

        }
        // Decides from the cached UserManager.user, which httpUserInfo refreshes. With no real
        // name and no mobile, the user binds a mobile first and the flag asks for real-name auth
        // afterwards. With a mobile but no real name, the auth form opens. With a real name, the
        // detail screen opens.
        bind.tvRealNameState?.setOnClickListener {
            if( UserManager.user.real_name.isNullOrEmpty()){
                if(UserManager.user.mobile.isNullOrEmpty()){
                    startActivity(Intent(activity,BindMobileActivity::class.java).putExtra("is_need_real_auth",true))
                }else {
                    startActivity(Intent(activity,RealNameAuthActivity::class.java))
                }
            }else{
                startActivity(Intent(activity, RealAuthDetailActivity::class.java))
            }
        }

        bind.rlPhoneRecord.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
                return@setOnClickListener
            }
            startActivity(Intent(activity,PhoneServiceListActivity::class.java))
        }

        bind.rlCaseWeiTuo.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(requireActivity())
                return@setOnClickListener
            }
            startActivity(Intent(activity,CaseRecordListActivity::class.java))
        }
        bind.rlKefu.setOnClickListener {
            // Checks login through UserManager.isLogin rather than reading the token directly. The
            // extra passes a fixed source label to the chat screen.
            if(UserManager.isLogin()){
                startActivity(Intent(requireActivity(),ServiceChatActivity::class.java).putExtra("source_text","首页客服"))
            }else{
                UserManager.goLoginPage(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("zhang","MineFragment...onResume")
        // Refreshes on every resume, so returning from login, settings or auth screens shows
        // current data.
        val token = MMKV.defaultMMKV().decodeString("token")
        if (token.isNullOrEmpty()) {
            setlogOutStateView()
        }else{
            httpUserInfo()
        }


    }

    /**
     * Fetches the profile asynchronously. The callback runs later, possibly after the fragment has
     * left the screen, which is why it checks activity and isAdded before touching views.
     */
    fun httpUserInfo() {
        Log.d("zhang","httpUserInfo...")
        OkHttpUtils.get()
            .addHeader("platform","android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .url("https://api.lawyer.example/api/getUserInfo")
            .build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "httpUserInfo...response==" + response)
                    // The top-level "code" field chooses the branch: 401, any other non-200 code,
                    // or 200.
                    val code = JSONObject(response).getInt("code")
                    // Clearing the token first means the next resume or show takes the logged-out
                    // path. This runs before the isAdded check, so the token is cleared even when
                    // no view is left, and "activity ?: return" stops there if the fragment is
                    // detached.
                    if(code == 401){
                        UserManager.setUser("token","")
                        UserManager.goLoginPage(activity ?: return)
                        return
                    }
                    // An answer after the screen has gone touches no views.
                    if (!isAdded) return
                    // Any code other than 200 or 401 switches to the logged-out look but leaves
                    // the counters with their previous text.
                    if(code!=200){
                        bind.tvLogin.visibility=View.VISIBLE
                        bind.tvName.visibility=View.GONE
                        bind.tvPhone.visibility=View.GONE
                        bind.ivAvatar.setImageDrawable(resources.getDrawable(R.mipmap.ic_default_head))
                        bind.tvRealNameState.visibility=View.GONE
                        return
                    }else{
                        bind.tvRealNameState.visibility=View.VISIBLE
                        bind.tvLogin.visibility=View.GONE
                        bind.tvName.visibility=View.VISIBLE
                        bind.tvPhone.visibility=View.VISIBLE
                    }
                    val userinfoResponse = JsonUtils.fromJsonObject<UserinfoResponse>(response, UserinfoResponse::class.java)
                    val data = userinfoResponse?.data
                    //个人信息
                    val image = data?.info?.image
                    val realName = data?.info?.realName
                    // The shown name is realName if present, then nickname, then
                    // appWechatNickname. The badge text and background follow whether realName is
                    // empty.
                    if(realName.isNullOrEmpty()){
                        if(data?.info?.nickname.isNullOrEmpty()){
                            bind.tvName.setText(data?.info?.appWechatNickname)
                        }else{
                            bind.tvName.setText(data?.info?.nickname)
                        }

                        bind.tvRealNameState.setText("未认证")
                        bind.tvRealNameState.background = resources.getDrawable(R.drawable.bg_rect_gray_bac0c2)
                    }else{
                        bind.tvName.setText(data?.info?.realName)
                        bind.tvRealNameState.setText("已认证")
                        bind.tvRealNameState.background = resources.getDrawable(R.drawable.bg_rect_yellow)
                    }
                    // Masks by character position rather than digit value. For "12345678901",
                    // indices 3 to 6 become stars, giving "123****8901".
                    if(!data?.info?.mobile.isNullOrEmpty()) {
                        val phone = data?.info?.mobile
                        var hidePhone = ""
                        var index = 0

                        // mask the 4th to 7th digits
                        for (char in phone!!) {
                            hidePhone += if (index++ in 3..6) '*' else char
                        }

                        bind.tvPhone.setText(hidePhone)
                    }
                   //avatar
                    val avatar = UserManager.user.avatar
                    UserManager.setUser(data?.info!!)
                    // With no image from the server, the previous avatar is loaded and written
                    // back into the user just replaced, keeping it across refreshes.
                    if(image.isNullOrEmpty()) {
                        Glide.with(bind.ivAvatar)
                            .load(avatar)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(bind.ivAvatar);
                        if (avatar != null) {
                            UserManager.setUser("avatar",avatar)
                        }
                    }else{
                        Glide.with(bind.ivAvatar)
                            .load(image)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(bind.ivAvatar);
                    }

                    //各种数量
                    bind.tvLiuLanNum.text = data?.count?.browse.toString()
                    bind.tvPhoneNum.text = data?.count?.tel.toString()
                    bind.tvAnJianNum.text = data?.count?.caseX.toString()
                    bind.tvWenDaNum.text = data?.count?.qa.toString()
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                }
            })
    }

    /**
     * Resets to the logged-out look and sets all four counters to "0". It needs bind, so it must
     * only run after onCreateView.
     */
    fun setlogOutStateView() {
        bind.tvLogin.visibility=View.VISIBLE
        bind.tvName.visibility=View.GONE
        bind.tvPhone.visibility=View.GONE
        bind.ivAvatar.setImageDrawable(resources.getDrawable(R.mipmap.ic_default_head))
        bind.tvRealNameState.visibility=View.GONE;

        bind.tvPhoneNum.text = "0"
        bind.tvLiuLanNum.text = "0"
        bind.tvAnJianNum.text = "0"
        bind.tvWenDaNum.text = "0"
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Show and hide through fragment transactions do not call onResume, so the same token check
     * runs here whenever the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!isHidden) {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                setlogOutStateView()
            }else{
                httpUserInfo()
            }
        }
    }

}
