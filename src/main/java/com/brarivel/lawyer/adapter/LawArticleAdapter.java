/*
 * Binds law article rows: title and creation time go into text views, and Glide loads the
 * thumbnail URL into the row's image view, with the request tied to that view so recycled rows
 * drop stale loads.
 */
package com.brarivel.lawyer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.LawArticleResponse;

import java.util.List;

public class LawArticleAdapter extends BaseQuickAdapter<LawArticleResponse, BaseViewHolder> {
    public LawArticleAdapter(int layoutResId, @Nullable List<LawArticleResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawArticleResponse item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getCreateTime());
        ImageView view = helper.getView(R.id.imageView);
        Glide.with(view)
            .load(item.getThumb())
            .into(view);
    }
}
