// Stand-in for the Huawei HMSAgent com.huawei.android.hms.agent.push.handler.GetTokenHandler: the result code of a token
// request (0 = requested; the token itself comes to the app's PushReceiver).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
