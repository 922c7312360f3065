// Stand-in for the OPPO push SDK com.coloros.mcssdk.mode.CommandMessage: the result of a command (register, alias, tags...).
package com.coloros.mcssdk.mode;

public class CommandMessage {
    private final String content;

    public CommandMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
