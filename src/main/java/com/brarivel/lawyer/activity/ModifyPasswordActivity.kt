/*
 * Lets a signed-in user change their password. getRootView inflates the binding, and initView
 * wires the submit button to read and check the three fields. submit then posts the old and new
 * password with the stored token and acts on the numeric code in the JSON reply. oldPwd and newPwd
 * are shared between the check and the request, so submit is only called after the click handler
 * has filled them.
 */
package com.brarivel.lawyer.activity

import android.util.Log
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityModifyPasswordBinding
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class ModifyPasswordActivity : BaseActivity() {

    /**
     * Assigned in getRootView, which must run before initView reads it.
     */
    lateinit var bind : ActivityModifyPasswordBinding
    /**
     * These stay null until the first click; the handler fills them and submit reads them.
     */
    var oldPwd : String? = null
    var newPwd : String? = null
    var confirmPwd : String? = null

    override fun getRootView(): View {
        bind = ActivityModifyPasswordBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        bind.tvSubmit.setOnClickListener {
            oldPwd = bind.etOldPassword.text.toString()
            if (oldPwd.isNullOrEmpty()) {
                Util.toast("旧密码不能为空")
                return@setOnClickListener
            }
            newPwd = bind.etNewPassword.text.toString()
            if (newPwd.isNullOrEmpty()) {
                Util.toast("新密码不能为空")
                return@setOnClickListener
            }
            confirmPwd = bind.etConfirmPassword.text.toString()
            if (confirmPwd.isNullOrEmpty()) {
                Util.toast("确认密码不能为空")
                return@setOnClickListener
            }
            // Only the new and confirmation values are compared. For example, "abc" against "abd"
            // stops here and no request is sent.
            if (newPwd != confirmPwd) {
                Util.toast("新密码和确认密码不一致")
                return@setOnClickListener
            }
            submit()
        }
    }

    private fun submit() {
        // The token is read from the default MMKV store under "token". confirmPwd is not sent.
        OkHttpUtils
            .post()
            .url("https://api.backend.example/api/changePassword")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform", "android")
            .addParams("old_password", oldPwd)
            .addParams("new_password", newPwd)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("devlog","submit...onError===" + e.message)
                    Util.toast("修改密码失败")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog","submit...onResponse===" + response)
                    // getInt throws a JSONException if "code" is missing or not numeric.
                    val jsonObj = JSONObject(response)
                    val code = jsonObj.getInt("code")
                    // On 401 the stored token is emptied before going to login. Any other code
                    // except 200 only shows the failure toast, and 200 closes the screen.
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ModifyPasswordActivity)
                        return
                    }
                    if (code != 200) {
                        Util.toast("修改密码失败")
                        return
                    }
                    Util.toast("修改密码成功")
                    finish()
                }
            })
    }

}
