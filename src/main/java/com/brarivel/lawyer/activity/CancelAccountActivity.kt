/*
 * Deletes the logged-in account after the user confirms in a dialog. The submit view shows a
 * CancelDialog, which is created on first use and reused after that. Its confirm view calls
 * deleteUser, which posts the delete request with the saved token. On code 200 it clears the token
 * in GlobalConstant and the user data in UserManager, dismisses and drops the dialog, and finishes
 * with result code 101. Code 401 clears the token and opens the login page; any other code or a
 * network error only shows a toast and leaves the dialog open.
 */
package com.brarivel.lawyer.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import com.brarivel.lawyer.R
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.ActivityCancelAccountBinding
import com.brarivel.lawyer.dialog.BaseDialog
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class CancelAccountActivity : BaseActivity() {
    lateinit var bind: ActivityCancelAccountBinding
    override fun getRootView(): View {
        bind = ActivityCancelAccountBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        bind.tvSubmit.setOnClickListener {
            showDialog()
        }
    }

    fun showDialog() {
        // Builds the dialog only when none is held, so repeated taps show the same instance.
        if (mCancelDialog == null) {
            mCancelDialog = CancelDialog(this@CancelAccountActivity)
        }
        mCancelDialog?.show()
    }

    /**
     * Declared inner so its click handlers can reach deleteUser and the mCancelDialog field of the
     * activity.
     */
    inner class CancelDialog(var ac: Context) :
        BaseDialog(ac, R.layout.dialog_cancel_account) {
        override fun initView(root: View) {
            val tvOk = root.findViewById<TextView>(R.id.tvOk)
            val tvCancel = root.findViewById<TextView>(R.id.tvCancel)
            // Confirming does not dismiss the dialog; it stays open until a 200 reply, and every
            // tap sends another request.
            tvOk.setOnClickListener {
                deleteUser()
            }
            tvCancel.setOnClickListener {
                // Dropping the reference means the next submit tap builds a fresh dialog.
                dismiss()
                mCancelDialog=null
            }
        }

    }

    var mCancelDialog: CancelDialog? = null

    private fun deleteUser() {

        OkHttpUtils.post()
            .url("https://api.lawhelper.example/api/deleteUser")
            .addHeader(
                "authorization",
                MMKV.defaultMMKV().decodeString("token")
            )
            .addHeader("platform", "android")
            .build().execute(object : StringCallback() {

                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("zhang", "deleteUser...onError===${e.message}")
                    Util.toast("注销失败")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "deleteUser...onResponse===${response}")
                    val deleteRoot = JSONObject(response)
                    val deleteCode = deleteRoot.getInt("code")
                    // A 401 clears only the token and leaves the dialog shown while the login page
                    // opens.
                    if (deleteCode == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@CancelAccountActivity)
                        return
                    }
                    // Any code other than 200 or 401 gets the generic failure toast; the server's
                    // message is not shown.
                    if (deleteCode != 200) {
                        Util.toast("注销失败")
                        return
                    }
                    // The token is cleared both in GlobalConstant and, through clearUser, with the
                    // rest of the user data held by UserManager.
                    GlobalConstant.token=""
                    UserManager.clearUser()
                    Util.toast("注销成功")
                    mCancelDialog?.dismiss()
                    mCancelDialog=null
                    // The caller can tell a completed deletion (101) from a plain back press,
                    // which leaves the default RESULT_CANCELED.
                    setResult(101)
                    finish()
                }

            })
    }
}
