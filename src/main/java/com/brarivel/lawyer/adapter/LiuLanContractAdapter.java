/*
 * Fills each browsed-contract row. Glide loads the contract image into imageView, and the title
 * goes to tvName. The browse time is scaled to milliseconds and formatted by TimeUtils into
 * tvTime.
 */
package com.brarivel.lawyer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.LiuLanContractResponse;
import com.brarivel.lawyer.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LiuLanContractAdapter extends BaseQuickAdapter<LiuLanContractResponse, BaseViewHolder> {
    public LiuLanContractAdapter(int layoutResId, @Nullable List<LiuLanContractResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LiuLanContractResponse item) {
        ImageView imageView = holder.getView(R.id.imageView);
        Glide.with(imageView).load(item.getContractImage()).into(imageView);
        holder.setText(R.id.tvName, item.getContractTitle());
        // Appending "000" to the text multiplies by 1000, so 123 becomes 123000 for getDate. Text
        // that is not a plain integer makes parseLong throw NumberFormatException.
        long timestamp = Long.parseLong(item.getBrowseTime() + "000");
        holder.setText(R.id.tvTime, TimeUtils.INSTANCE.getDate(timestamp));
    }
}
