/*
 * Data-less event; its type alone is the signal sent to receivers.
 */
package com.brarivel.lawyer.event;

public class FinishEvent {
    public FinishEvent() {
    }
}
