/*
 * Shows a single question and its answer, passed in as a Serializable "item" extra, with "Q: " and
 * "A: " prefixes and the reply time formatted through TimeUtils.
 */
package com.brarivel.lawyer.activity

import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse
import com.brarivel.lawyer.databinding.ActivityWenDaDetailBinding
import com.brarivel.lawyer.utils.TimeUtils

class WenDaDetailActivity : BaseActivity() {

    lateinit var bind: ActivityWenDaDetailBinding
    var item: JingXuanWenDaInfoResponse? = null

    override fun getRootView(): View {
        bind = ActivityWenDaDetailBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        item = intent.getSerializableExtra("item") as JingXuanWenDaInfoResponse?
        bind.tvQuestion.text = "Q: ${item?.problem}"
        bind.tvQuestionTime.text = item?.createTime
        bind.tvAnswer.text = "A: ${item?.answer}"
        // A reply time of 0 leaves the answer time blank; otherwise, for example, 1700000000
        // becomes 1700000000000 before TimeUtils.getDate formats it.
        if (item?.replyTime == 0L) {
            bind.tvAnswerTime.text = ""
        } else {
            // reply time is in seconds; append "000" to get milliseconds
            bind.tvAnswerTime.text =
                TimeUtils.getDate((item?.replyTime.toString() + "000").toLong())
        }
    }
}
