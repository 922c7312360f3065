/*
 * Account binding info: username, mobile, alarm strings, and WeChat and Weibo bindings, each a
 * name and a state.
 */
package com.mivara.client.model;

import java.util.List;

public class MobileInfo {

    private static final long serialVersionUID = 3112865809600163412L;

    public String username;
    public String mobile;
    /**
     * Starts at -1, so a missing haspaypwd differs from a sent 0.
     */
    public int haspaypwd = -1;
    public List<String> alarm;
    public WeixinBean weixin;
    public WeiboBean weibo;

    public static class WeixinBean {
        public String name;
        public String state;
    }

    public static class WeiboBean {
        public String name;
        public String state;
    }
}
