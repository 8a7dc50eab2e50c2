/*
 * Binds each string in the list, read as an image URL, to a grid cell's image view through Glide;
 * CaseRecordAdapter builds one of these for each record it binds.
 */
package com.brarivel.lawyer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;

import java.util.List;

public class CaseImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CaseImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.imageview);
        // Glide.with(view) scopes the load to this view, and a recycled cell's earlier request is
        // replaced.
        Glide.with(view)
            .load(item)
            .into(view);
    }
}
