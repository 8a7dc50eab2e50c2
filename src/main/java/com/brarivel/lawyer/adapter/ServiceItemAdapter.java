/*
 * Fills each service grid or list cell with a title and a thumbnail that Glide loads from the
 * item's thumb value.
 */
package com.brarivel.lawyer.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.ServiceItemResponse;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceItemResponse, BaseViewHolder> {
    public ServiceItemAdapter(int layoutResId, @Nullable List<ServiceItemResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceItemResponse item) {
        holder.setText(R.id.textView, item.getTitle());
        ImageView imageView = holder.getView(R.id.imageView);
        // Glide ties the request to imageView, so a recycled cell's old load is replaced when it
        // is bound to a new item.
        Glide.with(imageView).load(item.getThumb()).into(imageView);
    }
}
