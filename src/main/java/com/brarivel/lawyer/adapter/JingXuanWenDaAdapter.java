/*
 * Binds each question-and-answer entry to a row, writing its creation time, question and answer
 * into three text views of the given layout; no formatting is applied, so values show exactly as
 * JingXuanWenDaInfoResponse returns them.
 */
package com.brarivel.lawyer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse;

import java.util.List;

public class JingXuanWenDaAdapter extends BaseQuickAdapter<JingXuanWenDaInfoResponse, BaseViewHolder> {
    public JingXuanWenDaAdapter(int layoutResId, @Nullable List<JingXuanWenDaInfoResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JingXuanWenDaInfoResponse item) {
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvProblem, item.getProblem());
        helper.setText(R.id.tvAnswer, item.getAnswer());
    }
}
