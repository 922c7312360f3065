package com.mivara.client.ui.widget.event;

/**
 * EventBus event of an account page result: id 1 new user name, 2 phone bound through a third
 * party, 3 phone changed, 5 password changed; userName carries the new value where there is one.
 */
public class CaptureHandlerMessage {
    public final int id;
    public final String userName;

    public CaptureHandlerMessage(int id, String userName) {
        this.id = id;
        this.userName = userName;
    }
}
