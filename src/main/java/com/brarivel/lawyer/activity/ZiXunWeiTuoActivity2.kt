/*
 * Shows a case-type picker. An options picker is built once in initView, filled with six case
 * categories and opened each time the case row is tapped.
 */
package com.brarivel.lawyer.activity

import android.view.View

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityZiXunWeiTuoBinding

class ZiXunWeiTuoActivity2 : BaseActivity() {

    lateinit var bind: ActivityZiXunWeiTuoBinding

    override fun getRootView(): View {
        bind = ActivityZiXunWeiTuoBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        initCase()
    }

    /**
     * These six entries fill the picker's first and only column.
     */
    val list = arrayListOf("民事案件", "刑事案件", "行政案件", "经济案件", "土地房产", "交通事故")

    private fun initCase() {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
        }.build<Any>()
        // Passing null for the second and third levels gives a single-column picker.
        pvOptions.setPicker(list, null, null)
        bind.rlCase.setOnClickListener {
            pvOptions.show()
        }
    }

}
