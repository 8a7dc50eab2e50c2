/*
 * Binds saved-contract rows from ContractCollectResponse: the contract's image loaded by Glide,
 * the contract title, and the save time after a fixed label.
 */
package com.brarivel.lawyer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.ContractCollectResponse;

import java.util.List;

public class ContractCollectAdapter extends BaseQuickAdapter<ContractCollectResponse, BaseViewHolder> {
    public ContractCollectAdapter(int layoutResId, @Nullable List<ContractCollectResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractCollectResponse item) {
        ImageView view = helper.getView(R.id.imageView);
        // Glide.with(view) scopes the request to this view, so a recycled row's older load is
        // replaced instead of finishing into the wrong row.
        Glide.with(view)
            .load(item.getContractImage())
            .into(view);
        helper.setText(R.id.tvName, item.getContractTitle());
        helper.setText(R.id.tvTime, "收藏时间: " + item.getCreateTime());
    }
}
