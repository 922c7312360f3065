package com.mivara.client.ui.widget.event;

/**
 * EventBus event of an account change, named by action (e.g. "changeAccount").
 */
public class AccountChangeEvent {
    public final String action;

    public AccountChangeEvent(String action) {
        this.action = action;
    }
}
