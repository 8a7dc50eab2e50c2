// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: shows the popups in real Dialog windows.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    /** 0 = not set: the theme's colour stays. */
    private static int primaryColor;

    /** Colours the confirm button of asConfirm popups. */
    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static class Builder {
        private final Context context;
        private boolean shadowBg = true;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in always shows popups in a Dialog window, so this changes nothing. */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder hasShadowBg(boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.shadowBg = shadowBg;
            popup.destroyOnDismiss = destroyOnDismiss;
            return popup;
        }

        /** Title, message, cancel and confirm buttons; a null listener only closes the popup. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText, CharSequence confirmBtnText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new BasePopupView(context) {
                @Override
                protected Dialog createDialog() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(title).setMessage(content)
                            .setPositiveButton(confirmBtnText, (d, which) -> {
                                if (confirmListener != null) confirmListener.onConfirm();
                            });
                    if (!isHideCancel) builder.setNegativeButton(cancelBtnText, (d, which) -> {
                        if (cancelListener != null) cancelListener.onCancel();
                    });
                    AlertDialog dialog = builder.create();
                    if (primaryColor != 0) dialog.setOnShowListener(d ->
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(primaryColor));
                    return dialog;
                }
            });
        }

        /** A list at the bottom with checkedPosition marked (-1: none); a tap closes it and calls onSelect. iconIds are not drawn (the app passes none). */
        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener selectListener) {
            return asCustom(new BasePopupView(context) {
                @Override
                protected Dialog createDialog() {
                    AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(title)
                            .setSingleChoiceItems(data, checkedPosition, (d, which) -> {
                                d.dismiss();
                                selectListener.onSelect(which, data[which]);
                            }).create();
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    return dialog;
                }
            });
        }
    }
}
