/*
 * Binds lawyer rows with a circle-cropped portrait loaded by Glide, the lawyer's name, and the
 * list of specialities joined by commas.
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
律师
* */
public class LawyerAdapter extends BaseQuickAdapter<LawyerResponse, BaseViewHolder> {
    public LawyerAdapter(int layoutResId, @Nullable List<LawyerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerResponse item) {
        ImageView view = helper.getView(R.id.imageView);
        // Glide is scoped to the adapter's context here rather than to the view, but into(view)
        // still replaces an earlier request on a recycled row.
        Glide.with(getContext())
            .load(item.getImage())
            .apply(new RequestOptions().circleCropTransform())
            .into(view);
        helper.setText(R.id.tvName, item.getName());
        // Example: specialities ["Civil", "Labor"] show as "Civil,Labor"; a null list shows empty
        // text.
        helper.setText(R.id.tvShanChang, item.getBeGoodAt() != null ? TextUtils.join(",", item.getBeGoodAt()) : "");
    }
}
