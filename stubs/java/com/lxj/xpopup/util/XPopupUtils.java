// Stand-in for XPopup's XPopupUtils (com.github.li-xiaojun:XPopup), which no registry serves.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** In px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
