// Stand-in for the OPPO push SDK com.coloros.mcssdk.mode.SptDataMessage: a pass-through message.
package com.coloros.mcssdk.mode;

public class SptDataMessage {
    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
