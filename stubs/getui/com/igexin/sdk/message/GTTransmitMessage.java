// Stand-in for the Getui SDK com.igexin.sdk.message.GTTransmitMessage: a pass-through message and its payload.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {
    private final String taskId;
    private final String payloadId;
    private final String clientId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String payloadId, String clientId, byte[] payload) {
        this.taskId = taskId;
        this.payloadId = payloadId;
        this.clientId = clientId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public String getClientId() {
        return clientId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
