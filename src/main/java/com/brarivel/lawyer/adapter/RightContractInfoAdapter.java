/*
 * Fills each contract row with an image loaded by Glide, the contract title, and its update time.
 * The update time is shown as received, with no parsing, behind a Chinese label.
 */
package com.brarivel.lawyer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.ContractInfoResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RightContractInfoAdapter extends BaseQuickAdapter<ContractInfoResponse, BaseViewHolder> {
    public RightContractInfoAdapter(int layoutResId, @Nullable List<ContractInfoResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ContractInfoResponse item) {
        ImageView imageView = holder.getView(R.id.imageView);
        Glide.with(imageView).load(item.getImage()).into(imageView);
        holder.setText(R.id.tvName, item.getTitle());
        // getUpdateTime is joined as text, so whatever format the response carries appears
        // unchanged.
        holder.setText(R.id.tvTime, "更新时间: " + item.getUpdateTime());
    }
}
