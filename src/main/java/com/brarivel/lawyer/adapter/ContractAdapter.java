/*
 * Binds contract rows from ContractInfoResponse: a cover image loaded by Glide, the title, and the
 * page count, download count and update time, each after a fixed label joined by string
 * concatenation.
 */
package com.brarivel.lawyer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.ContractInfoResponse;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractInfoResponse, BaseViewHolder> {
    public ContractAdapter(int layoutResId, @Nullable List<ContractInfoResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractInfoResponse item) {
        ImageView view = helper.getView(R.id.imageView);
        Glide.with(view)
            .load(item.getImage())
            .into(view);
        helper.setText(R.id.tvName, item.getTitle());
        // Example: a page count of 12 shows as the label followed by 12; a null value prints as
        // null.
        helper.setText(R.id.tvPageNum, "合同页数量: " + item.getPageCount());
        helper.setText(R.id.tvDownloadNum, "已下载次数: " + item.getDownloadCount());
        helper.setText(R.id.tvTime, "更新时间: " + item.getUpdateTime());
    }
}
