/*
 * Fills each classic-case row with a title of case type and year joined by a space, plus outcome
 * and content text.
 */
package com.brarivel.lawyer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.ClassicCaseResponse;

import java.util.List;

public class ClassicCaseAdapter extends BaseQuickAdapter<ClassicCaseResponse, BaseViewHolder> {
    public ClassicCaseAdapter(int layoutResId, @Nullable List<ClassicCaseResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassicCaseResponse item) {
        // Example: type "Contract dispute" and year 2020 give "Contract dispute 2020"; a null part
        // prints as null.
        helper.setText(R.id.tvTitle, item.getTypeName() + " " + item.getYear());
        helper.setText(R.id.tvResult, item.getOutcome());
        helper.setText(R.id.tvContent, item.getContent());
    }
}
