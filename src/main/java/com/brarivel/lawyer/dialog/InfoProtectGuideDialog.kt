/*
 * Shows a consent notice that cannot be dismissed with back or an outside tap. Its text holds two
 * tappable agreement titles, each opening the same web page activity with a different "type"
 * extra. The agree and disagree buttons both close the dialog and report the choice through
 * call(true) or call(false). All content is built in initView. show() then anchors the window to
 * the bottom at full width.
 */
package com.brarivel.lawyer.dialog

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.MinePageWebviewActivity
import com.brarivel.lawyer.widget.MyClickableSpan

class InfoProtectGuideDialog(context: Context, var call: (Boolean) -> Unit) :
    com.brarivel.lawyer.widget.BaseDialog(context, R.layout.dialog_info_protect_guide) {
    private lateinit var tvContent: TextView
    private lateinit var tvAgree: TextView
    private lateinit var tvDisAgree: TextView
    override fun initView(root: View) {
        // With cancel disabled, call is only invoked from the two buttons below.
        setCancelable(false)
        tvContent = root.findViewById(R.id.tv_content)
        tvAgree = root.findViewById(R.id.tv_agree)
        tvDisAgree = root.findViewById(R.id.tv_disagree)
        // Without LinkMovementMethod, taps on the ClickableSpans set below would not reach them.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder()
        builder.append("感谢您使用崇辩律师APP！\n")
        builder.append(
            "我们非常重视您的个人信息和对您的隐私保护，并根据最新法律法规制定了本平台的" +
                    "《隐私协议》" + '和' + "《用户协议》" + "。\n" +
                    "您点击“我已阅读并同意”的行为即表示您已阅读完毕并同意前述协议及以下约定：\n" +
                    "    1.我们会基于您的授权为您提供更好的服务，这些授权包括设备信息（为实现信息推送、保障账户安全，获取MAC地址，IMEI、IMSI在内的设备标识符）、存储权限（更换头像、发布图片、保存图片到本地），相机权限、悬浮窗权限、通知权限、麦克风权限。\n" +
                    "    2.为您提供包括账号注册、登录服务的基本功能，我们可能会收集您的个人信息，包括手机号码、头像、昵称、第三方账号信息。\n" +
                    "    3.以上权限均不会默认收集或默认开启。"
        )
        val privacyClick = MyClickableSpan {
            context.startActivity(
                Intent(
                    context,
                    MinePageWebviewActivity::class.java
                ).putExtra("type", "privacy")
            )
        }

        // indexOf finds the first occurrence of the literal, and the end index is exclusive. The
        // literal must match the text appended above exactly, or indexOf returns -1 and setSpan
        // throws.
        builder.setSpan(
            privacyClick,
            builder.indexOf("《隐私协议》"),
            builder.indexOf("《隐私协议》") + "《隐私协议》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val userProtocolClick = MyClickableSpan {
            context.startActivity(
                Intent(
                    context,
                    MinePageWebviewActivity::class.java
                ).putExtra("type", "app_user")
            )
        }
        // Same range rule as the privacy span, using the user agreement title.
        builder.setSpan(
            userProtocolClick,
            builder.indexOf("《用户协议》"),
            builder.indexOf("《用户协议》") + "《用户协议》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Copies the builder into an immutable spanned text that keeps both click spans.
        tvContent.text = SpannedString(builder)
        useDefaultLayout(false)

        tvAgree.setOnClickListener {
            // The dialog is dismissed before the caller is notified, so the callback runs with the
            // dialog already closing.
            dismiss()
            call(true)
        }
        tvDisAgree.setOnClickListener {
            dismiss()
            call(false)
        }
    }

    override fun show() {
        super.show()
        window?.apply {
            // Set after super.show(), so these values are the last window settings applied.
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
