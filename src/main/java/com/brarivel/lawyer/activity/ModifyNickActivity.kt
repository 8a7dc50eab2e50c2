/*
 * Edits a nickname. The delete icon clears the field, and save accepts a non-empty name of 2 to 20
 * characters, returning it under "name" with result code 200 and closing. Otherwise it shows a
 * toast and stays open.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityModifyNickBinding
import com.brarivel.lawyer.utils.TToast

class ModifyNickActivity : BaseActivity() {
    lateinit var bind: ActivityModifyNickBinding
    override fun getRootView(): View {
        bind = ActivityModifyNickBinding.inflate(layoutInflater)
        return bind.root
    }

    val result_code = 200
    override fun initView() {
        bind.ivDelete.setOnClickListener {
            bind.editText.setText("")
        }
        bind.tvSave.setOnClickListener {
            if (bind.editText.text.toString().isEmpty()) {
                TToast.show(this, "昵称不能为空")
                return@setOnClickListener
            }
            val name = bind.editText.text.toString()
            // length counts UTF-16 units. For example, a 1-character name is rejected, 20 is
            // accepted and 21 is rejected.
            if (name.length < 2 || name.length > 20) {
                TToast.show(this, "名称长度不符合规则")
            } else {
                setResult(result_code, Intent().putExtra("name", name))
                finish()
            }
        }
    }
}
