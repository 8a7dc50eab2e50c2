/*
 * Binds lawyer rows the way LawyerAdapter does, with a circle-cropped portrait loaded by Glide and
 * the name, but puts a fixed label in front of the comma-joined specialities.
 */
package com.brarivel.lawyer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.bean.LawyerResponse;

import java.util.List;

/*
    首页律师
* */
public class LawyerAdapter2 extends BaseQuickAdapter<LawyerResponse, BaseViewHolder> {
    public LawyerAdapter2(int layoutResId, @Nullable List<LawyerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerResponse item) {
        ImageView view = helper.getView(R.id.imageView);
        Glide.with(getContext())
            .load(item.getImage())
            .apply(new RequestOptions().circleCropTransform())
            .into(view);
        helper.setText(R.id.tvName, item.getName());
        // The parentheses make the null check run before concatenation; a null list leaves only
        // the label, and ["Civil", "Labor"] gives the label followed by "Civil,Labor".
        helper.setText(R.id.tvShanChang, "擅长: " + (item.getBeGoodAt() != null ? TextUtils.join(",", item.getBeGoodAt()) : ""));
    }
}
