/*
 * Base HTTP result carrying a privacy switch string and a description.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

public class Privacy extends HttpResult {

    public String enable;
    public String desc;

    /**
     * 是否开启了隐私模式
     * 1为开启了隐私模式
     */
    public boolean isPrivate() {
        // The constant comes first in equals, so a null enable, or any value other than "1", gives
        // false.
        return "1".equals(enable);
    }

    private static final long serialVersionUID = -8304439412087821191L;
}
