package com.mivara.client.utils;

/**
 * 界面跳转的请求码
 */
public interface RequestCodeUtil {
  //跳转到注册界面
  int JUMPTOREGISTER = 1;
  //跳转到解绑界面
  int UNBING_WB_AND_WX = 2;
  //跳转到修改手机号码界面
  int MODIFY_PHONE_NUMBER = 3;

}
