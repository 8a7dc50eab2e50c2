/*
 * Event that pairs a tab index with a search keyword string.
 */
package com.brarivel.lawyer.event;

public class SearchEvent {
    public int tabIndex;
    public String key;

    public SearchEvent(int tabIndex, String key) {
        this.tabIndex = tabIndex;
        this.key = key;
    }

}
