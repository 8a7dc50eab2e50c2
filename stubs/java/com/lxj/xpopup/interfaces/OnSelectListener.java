// Stand-in for XPopup's OnSelectListener (com.github.li-xiaojun:XPopup), which no registry serves.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
