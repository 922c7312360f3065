/*
 * Holds shared login and share settings: app id, Weibo and WeChat scopes, redirect address, a
 * 60-second timeout, and int codes for the QQ, Weibo, WeChat and code login types.
 */
package com.mivara.client.callback.sms;

public interface ShareConfig
  {
    String appId = "258";
      String weiboScopes = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
      String weixinScope = "snsapi_userinfo";
      String redirectUrl = "http://www.portal.example";
      String wechatLoginType = "wechat_sdk_login";
      long timeoutMillis = 60 * 1000;//60秒

      int loginTypeQq = 1;
      int loginTypeWeibo = 1 << 1;
      int loginTypeWeixin = 3;
      int loginTypeCode = 1 << 2;
  }
