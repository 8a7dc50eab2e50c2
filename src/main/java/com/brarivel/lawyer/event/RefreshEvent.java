/*
 * Event that carries an integer type code; TYPE_WENDA is its only predefined value.
 */
package com.brarivel.lawyer.event;

public class RefreshEvent {
    public static int TYPE_WENDA = 1;
    public int type;
    public RefreshEvent(int type) {
        this.type = type;
    }
}
