// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup), which no registry serves: a popup shown in a Dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder: dim what lies behind; drop the dialog and views once dismissed. */
    public boolean shadowBg = true;
    public boolean destroyOnDismiss;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            if (!shadowBg) dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setOnDismissListener(d -> {
                if (!destroyOnDismiss) return;
                dialog = null; // a later show() builds everything anew
                removeAllViews();
                if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            });
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
