// Stand-in for the Huawei HMSAgent com.huawei.android.hms.agent.common.handler.ConnectHandler: the result of connecting
// to HMS (0 = connected).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
