/*
 * Sets up the PhoneNumberAuthHelper one-key login page for a host Activity. configAuthPage
 * installs a click listener that turns SDK event codes into logs, a toast, or closing the login
 * page together with the activity. It then clears earlier custom-view registrations, adds an
 * inflated row of other login choices, and applies the full AuthUIConfig. Before building that
 * config it calls updateScreenSize, so the privacy alert's size comes from screen dimensions
 * corrected for orientation. The activity is held through a SoftReference, and every use of it
 * goes through safe calls, so a cleared reference just skips that step.
 */
package com.brarivel.lawyer.widget

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.PasswordLoginActivity
import com.brarivel.lawyer.activity.WxLoginActivity
import com.brarivel.lawyer.click
import com.brarivel.lawyer.colorRes
import com.brarivel.lawyer.toDp
import com.brarivel.lawyer.toPx
import com.brarivel.lawyer.utils.Util
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import java.lang.ref.SoftReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Both constructor arguments are stored in init; the helper is later dereferenced with !!
 * throughout configAuthPage.
 */
class OneKeyUIConfig(activity: Activity, authHelper: PhoneNumberAuthHelper) {

    /**
     * Once the SoftReference is cleared, get() returns null and every finish or startActivity call
     * on it is silently skipped.
     */
    var mActivity: SoftReference<Activity>? = null
    var mAuthHelper: PhoneNumberAuthHelper? = null

    init {
        mActivity = SoftReference(activity)
        this.mAuthHelper = authHelper
    }

    /**
     * The four remove calls run before addAuthRegistViewConfig, so calling this again replaces the
     * custom views instead of stacking them; the listener is also replaced each time.
     */
    fun configAuthPage() {
        mAuthHelper!!.setUIClickListener { code, context, jsonString ->
            var jsonObj: JSONObject? = null
            // A null or empty payload leaves jsonObj null, while malformed JSON gives an empty
            // object, so the later opt* reads return their defaults.
            try {
                if (!jsonString.isNullOrEmpty()) {
                    jsonObj = JSONObject(jsonString)
                }
            } catch (exception: JSONException) {
                jsonObj = JSONObject()
            }
            when (code) {
                "700000" -> {
                    // quitLoginPage closes the SDK page first, then the host activity is finished
                    // if it is still referenced.
                    Log.d("onekey", "点击了授权页默认返回按钮")
                    mAuthHelper!!.quitLoginPage()
                    mActivity?.get()?.finish()
                }

                "700001" -> Log.d("onekey", "点击了授权页默认切换其他登录方式")

                "700002" -> {
                    // optBoolean returns false for a missing key, so a payload without isChecked
                    // also shows the toast asking the user to agree to the terms.
                    if (!jsonObj!!.optBoolean("isChecked")) {
                        Util.toast("请阅读并同意相关服务条款！")
                    }
                }

                "700003" -> {
                }

                "700004" -> Log.d(
                    "onekey",
                    "点击协议，name: " + jsonObj!!.optString("name") + ", url: " + jsonObj!!.optString("url")
                )

                "700010" -> {
                    Log.d(
                        "onekey", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制"
                    )
                    // Same close sequence as the default back button, used when the SDK hands
                    // control of the top-left return to the app.
                    mAuthHelper!!.quitLoginPage()
                    mActivity?.get()?.finish()
                }

                "700011" -> {
                    Log.d(
                        "onekey", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制"
                    )
                    // Same close sequence again, for the hardware back key.
                    mAuthHelper!!.quitLoginPage()
                    mActivity?.get()?.finish()
                }
            }
        }
        mAuthHelper!!.removeAuthRegisterXmlConfig()
        mAuthHelper!!.removeAuthRegisterViewConfig()
        mAuthHelper!!.removePrivacyAuthRegisterViewConfig()
        mAuthHelper!!.removePrivacyRegisterXmlConfig()
        val loginBtnBg: Drawable? = ContextCompat.getDrawable(Util.context, R.drawable.login_btn_bg)
        // The alternative-login row is attached to the body root view; 400 is a dp top margin that
        // initOtherLoginLayout converts with toPx.
        mAuthHelper!!.addAuthRegistViewConfig(
            "switch_msg", AuthRegisterViewConfig.Builder()
            .setView(initOtherLoginLayout(400))
            .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
            .build()
        )
        // On API 26 (O) the page follows the orientation of the activity below it; on every other
        // level it is locked to sensor portrait.
        val screen: Int = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        updateScreenSize(screen)
        // Example: a portrait result of 360 by 640 dp gives a privacy alert 270 dp wide (360*3/4)
        // and 320 dp high (640/2).
        val width = (mScreenWidthDp * 3 / 4f).toInt()
        val height = (mScreenHeightDp / 2f).toInt()
        mAuthHelper!!.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("《用户协议》", "http://api.app.example/index/index/text.html?id=4")
                .setPrivacyOffsetY_B(40)
                .setAppPrivacyTwo("《隐私协议》", "http://api.app.example/index/index/text.html?id=5")
                .setNavText("一键登录").setPrivacyOneColor(colorRes(R.color.red_fb0b0b))
                .setPrivacyTwoColor(colorRes(R.color.red_fb0b0b))
                .setPrivacyOperatorColor(colorRes(R.color.red_fb0b0b))
                .setProtocolGravity(Gravity.START).setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》").setSwitchAccHidden(true)
                .setLogBtnToastHidden(true).setNavColor(colorRes(R.color.white))
                .setStatusBarColor(colorRes(R.color.white))
                .setWebNavColor(colorRes(R.color.white))
                .setWebNavTextColor(colorRes(R.color.black))
                .setWebViewStatusBarColor(colorRes(R.color.white))
                .setSloganText("你好，欢迎来到崇辩律师~").setSloganTextColor(colorRes(R.color.black_484848))
                .setSloganTextSizeDp(16).setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setLogoOffsetY(40).setLogoWidth(120).setLogoHeight(120)
                .setSloganOffsetY(180).setNumFieldOffsetY(250).setLogBtnOffsetY(320).setNavReturnImgDrawable(ContextCompat.getDrawable(Util.context,R.drawable.ic_back__gray))
                .setLightColor(true).setBottomNavColor(Color.TRANSPARENT)
                .setWebNavTextSizeDp(16).setNavTextColor(colorRes(R.color.black))
                .setProtocolShakePath("protocol_shake")
                .setCheckBoxShakePath("protocol_shake")
                .setPageBackgroundPath("page_background_color").setLogoImgPath("test")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(screen)
                .setLogBtnBackgroundDrawable(loginBtnBg)
                .setLogBtnMarginLeftAndRight(40)
                .setPrivacyAlertBtnBackgroundImgDrawable(loginBtnBg)
                .setPrivacyAlertIsNeedShow(false)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertAlignment(android.view.Gravity.CENTER)
                .setPrivacyAlertWidth(width)
                .setPrivacyAlertHeight(height)
                .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
                .setPrivacyAlertTitleTextSize(15)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentHorizontalMargin(40)
                .setPrivacyAlertContentVerticalMargin(30)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertContentBaseColor(colorRes(R.color.black))
                .setPrivacyAlertContentColor(colorRes(R.color.red_fb0b0b))
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnHeigth(36)
                .setPrivacyAlertBtnBackgroundImgDrawable(
                    ContextCompat.getDrawable(
                        Util.context, R.drawable.login_btn_bg
                    )
                )
                .setPrivacyAlertEntryAnimation("in_activity")
                .create()
        )
    }

    /**
     * The layout is inflated with no parent, so its MATCH_PARENT params and top margin are set by
     * hand at the end. Each of the three entries finishes the host and then starts the next
     * screen; tv_other and tv_password_login both open PasswordLoginActivity.
     */
    private fun initOtherLoginLayout(marginTop: Int): View {
        val view: View = LayoutInflater.from(Util.context).inflate(R.layout.layout_one_key_other_login, null,)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(0, marginTop.toPx(), 0, 0)
        var tvOther: View = view.findViewById(R.id.tv_other)
        click(tvOther,{
            // finish is called before startActivity, and the reference is read again afterwards,
            // so navigation happens only while the SoftReference still holds the activity.
            mActivity?.get()?.finish()
            mActivity?.get()?.let {
                it.startActivity(
                    Intent(
                        mActivity?.get(),
                        PasswordLoginActivity::class.java
                    )
                )
            }
        })

        val tvWeixin = view.findViewById<View>(R.id.tv_weixin_login)
        click(tvWeixin,{
            mActivity?.get()?.finish()
            mActivity?.get()?.let {
                it.startActivity(
                    Intent(
                        mActivity?.get(),
                        WxLoginActivity::class.java
                    )
                )
            }
        })

        val tvPwLogin = view.findViewById<View>(R.id.tv_password_login)
        click(tvPwLogin,{
            mActivity?.get()?.finish()
            mActivity?.get()?.let {
                it.startActivity(
                    Intent(
                        mActivity?.get(),
                        PasswordLoginActivity::class.java
                    )
                )
            }
        })


        view.layoutParams = layoutParams
        return view
    }


    /**
     * Written only by updateScreenSize and read when the alert size is computed; both stay 0 until
     * the first call.
     */
    var mScreenHeightDp = 0
    var mScreenWidthDp = 0

    /**
     * A requested orientation overrides the current display rotation. Landscape kinds are mapped
     * to ROTATION_90, which swaps the dimensions, and portrait kinds to ROTATION_180, which keeps
     * them. Example: SENSOR_PORTRAIT on a device turned to 90 degrees is forced to 180, so Util's
     * width and height are used unswapped.
     */
    protected fun updateScreenSize(authPageScreenOrientation: Int) {
        //屏幕高度dp
        val screenHeightDp: Int = Util.getScreenHeight().toDp()
        //屏幕宽度dp
        val screenWidthDp: Int = Util.getScreenWidth().toDp()
        //动态获取旋转的角度
        var rotation: Int? = mActivity?.get()?.windowManager?.defaultDisplay?.rotation
        //跟随下层页面方向时，取Activity请求的方向
        var activityScreenOrientation: Int? = authPageScreenOrientation
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            // A cleared reference falls back to 0, which equals SCREEN_ORIENTATION_LANDSCAPE, so
            // that case is treated as landscape and the dimensions are swapped.
            activityScreenOrientation = mActivity?.get()?.requestedOrientation ?: 0
        }
        //判断屏幕方向
        when (activityScreenOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> rotation = Surface.ROTATION_90

            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> rotation = Surface.ROTATION_90

            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> rotation = Surface.ROTATION_180

            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> rotation = Surface.ROTATION_180

            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> rotation = Surface.ROTATION_90

            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> rotation = Surface.ROTATION_180

            else -> {
            }
        }

        // For 90 or 270 the measured values trade places, so a reading of 360 by 640 becomes width
        // 640 and height 360. A null rotation, meaning no activity and an unmapped orientation,
        // leaves both fields at their previous values.
        when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                mScreenWidthDp = screenWidthDp
                mScreenHeightDp = screenHeightDp
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                mScreenWidthDp = screenHeightDp
                mScreenHeightDp = screenWidthDp
            }
            else -> {
            }
        }
    }
}
