// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView), which no registry serves: the options in a list dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<? extends T> options = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Only the first column is shown: the app passes no second or third. */
    public void setPicker(List<? extends T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        options = options1;
    }

    /** A tap closes the dialog and calls onOptionsSelect(index, 0, 0, null). */
    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(options.get(i));
        new AlertDialog.Builder(context).setItems(items, (d, which) -> listener.onOptionsSelect(which, 0, 0, null)).show();
    }
}
