/*
 * Shows a list of plain strings, one per row, by writing each item into the row's name text view;
 * the layout passed in must contain that view.
 */
package com.brarivel.lawyer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarivel.lawyer.R;

import java.util.List;

/*
案件名称
* */
public class CaseNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CaseNameAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }
}
