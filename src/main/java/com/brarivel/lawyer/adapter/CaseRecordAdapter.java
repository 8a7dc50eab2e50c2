/*
 * Binds litigation record rows: name, case type, contact and description as text, plus a nested
 * four-column grid of images built from a comma-separated URL string. Each bind builds a new
 * CaseImageAdapter for the row's inner RecyclerView, and tapping an image opens BigImageActivity
 * with that image's URL.
 */
package com.brarivel.lawyer.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;
import com.brarivel.lawyer.activity.BigImageActivity;
import com.brarivel.lawyer.bean.RecordResponse;

import java.util.ArrayList;
import java.util.List;

/*
诉讼记录
* */
public class CaseRecordAdapter extends BaseQuickAdapter<RecordResponse, BaseViewHolder> {
    public CaseRecordAdapter(int layoutResId, @Nullable List<RecordResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordResponse item) {
        helper.setText(R.id.tvNameValue, item.getName());
        helper.setText(R.id.tvCaseType, item.getTypeName());
        // The mobile number is joined to a fixed label by concatenation, so a null number shows as
        // the text null.
        helper.setText(R.id.tvPhone, "联系方式: " + item.getMobile());
        helper.setText(R.id.tvDesc, item.getDesc());
        RecyclerView rv = helper.getView(R.id.rv);
        // A null or empty image string ends binding here, after the text fields are set and the
        // images of a record this recycled row showed before are dropped.
        if (TextUtils.isEmpty(item.getImages())) {
            rv.setAdapter(null);
            return;
        }
        // Example: "a.jpg,b.jpg" gives two cells; split drops trailing empty parts, so "a.jpg,"
        // gives one, while an empty part in the middle stays as a cell with an empty URL.
        String[] split = item.getImages().split(",");
        List<String> images = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            images.add(split[i]);
        }
        // The field is overwritten on each bind, so it only refers to the adapter of the most
        // recently bound row.
        imageAdapter = new CaseImageAdapter(R.layout.item_case_image, images);
        // A new layout manager is set on each bind, replacing whatever the recycled row held.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener reads this bind's own images list, captured when it was created,
                // not the shared field.
                getContext().startActivity(new Intent(getContext(), BigImageActivity.class)
                    .putExtra("url", images.get(position)));
            }
        });
    }

    CaseImageAdapter imageAdapter;
}
