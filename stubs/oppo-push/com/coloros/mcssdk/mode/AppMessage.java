// Stand-in for the OPPO push SDK com.coloros.mcssdk.mode.AppMessage: a notification message.
package com.coloros.mcssdk.mode;

public class AppMessage {
    private final String content;

    public AppMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
