// Stand-in for the OPPO push SDK com.coloros.mcssdk.mode.SubscribeResult: one alias or tag in a subscribe result.
package com.coloros.mcssdk.mode;

public class SubscribeResult {
    private final String content;

    public SubscribeResult(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SubscribeResult{content=" + content + "}";
    }
}
