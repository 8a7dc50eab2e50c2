/*
 * Fills each phone-consultation record row with the contact number and submit time, each behind a
 * fixed Chinese label. A state badge is coloured by whether the request has been handled.
 */
package com.brarivel.lawyer.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.RecordResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PhoneRecordAdapter extends BaseQuickAdapter<RecordResponse, BaseViewHolder> {
    public PhoneRecordAdapter(int layoutResId, @Nullable List<RecordResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RecordResponse item) {
        holder.setText(R.id.tvPhone, "联系方式: " + item.getMobile());
        holder.setText(R.id.tvTime, "提交时间: " + item.getCreateTime());
        TextView tvState = holder.getView(R.id.tvState);
        // Only state 1 counts as contacted and gets dark grey text. Every other value, including 0
        // or unexpected codes, shows the awaiting-contact label in red.
        if (item.getState() == 1) {
            tvState.setText("已联系");
            tvState.setTextColor(Color.parseColor("#434343"));
        } else {
            tvState.setText("待联系");
            tvState.setTextColor(Color.parseColor("#E62129"));
        }
    }
}
