/*
 * Fills each question-and-answer record row with the question and answer behind Q and A prefixes,
 * the creation time, and a reply badge.
 */
package com.brarivel.lawyer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.RecordResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WenDaRecordAdapter extends BaseQuickAdapter<RecordResponse, BaseViewHolder> {
    public WenDaRecordAdapter(int layoutResId, @Nullable List<RecordResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RecordResponse item) {
        // problem and answer are read as fields, not getters. A null answer shows as the text "A:
        // null".
        holder.setText(R.id.tvQuestion, "Q: " + item.problem);
        holder.setText(R.id.tvAnswer, "A: " + item.answer);
        holder.setText(R.id.tvTime, item.getCreateTime());
        // Only isReply 0 shows the unanswered label; any other value shows answered.
        if (item.getIsReply() == 0) {
            holder.setText(R.id.tvState, "未解答");
        } else {
            holder.setText(R.id.tvState, "已解答");
        }

    }
}
