/*
 * Fills each browsed-article row with the article title and a formatted browse time; rows have no
 * image.
 */
package com.brarivel.lawyer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.LiuLanZiXunResponse;
import com.brarivel.lawyer.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LiuLanZiXunAdapter extends BaseQuickAdapter<LiuLanZiXunResponse, BaseViewHolder> {
    public LiuLanZiXunAdapter(int layoutResId, @Nullable List<LiuLanZiXunResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LiuLanZiXunResponse item) {
        holder.setText(R.id.tvName, item.getArticleTitle());
        // Adding the three zeros as text turns 45 into 45000 milliseconds. A value that does not
        // parse as a long throws NumberFormatException and stops the row from binding.
        long timestamp = Long.parseLong(item.getBrowseTime() + "000");
        holder.setText(R.id.tvTime, TimeUtils.INSTANCE.getDate(timestamp));
    }
}
