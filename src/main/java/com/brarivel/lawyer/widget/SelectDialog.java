/*
 * Shows a list of names at the bottom of the screen and hands the tapped row back. The constructor
 * only stores the listener and the names. onCreate, run on first show, builds the views, binds the
 * names through an ArrayAdapter and pins the window to the bottom at full width. Each row tap goes
 * through onItemClick, which reports it and then dismisses.
 */
package com.brarivel.lawyer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brarivel.lawyer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the given names above a cancel button. Tapping a row reports it to the
 * listener and closes the dialog.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private final SelectDialogListener mListener;
    private final List<String> mNames;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mListener = listener;
        // A null list becomes an empty one, so the dialog shows only the cancel button.
        mNames = names == null ? new ArrayList<>() : names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select);
        findViewById(R.id.mTv_Title).setVisibility(View.GONE);
        ListView list = findViewById(R.id.dialog_list);
        // Each name is written into the dialog_item_bt view of a view_dialog_item row.
        list.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.view_dialog_item, R.id.dialog_item_bt, mNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Rounded corners on the outer edges of the list: a lone row is rounded all round.
                int last = getCount() - 1;
                // With three rows, position 0 gets the top background, 1 the centre one and 2 the
                // bottom one.
                view.findViewById(R.id.dialog_item_bt).setBackgroundResource(last == 0 ? R.drawable.dialog_item_bg_only
                        : position == 0 ? R.drawable.select_dialog_item_bg_top
                        : position == last ? R.drawable.select_dialog_item_bg_buttom : R.drawable.select_dialog_item_bg_center);
                return view;
            }
        });
        list.setOnItemClickListener(this);
        findViewById(R.id.mBtn_Cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null listener is allowed; the dialog still closes.
        if (mListener != null) {
            mListener.onItemClick(parent, view, position, id);
        }
        // Dismissed after the listener has run, so the listener is called while the dialog is
        // still showing.
        dismiss();
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
