package com.brarivel.lawyer.bean;

/**
 * Carries the index of the tab that should be selected, fixed when the event is built.
 */
public class TabEvent {
    int tabIndex;

    public TabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
