// Stand-in for the Huawei HMSAgent com.huawei.android.hms.agent.push.handler.GetPushStateHandler: the result code of a
// push-state request (0 = requested; the state itself comes to the app's PushReceiver).
package com.huawei.android.hms.agent.push.handler;

public interface GetPushStateHandler {
    void onResult(int rtnCode);
}
