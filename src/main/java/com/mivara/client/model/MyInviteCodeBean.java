/*
 * Invite code response: the code, share URL, title, description and image, a banner, an intro and
 * a jump target.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

public class MyInviteCodeBean extends HttpResult {
    public String invitecode;
    public String shareurl;
    public String sharetitle;
    public String sharedescription;
    public String shareimg;

    //上传的默认图片，邀请码合成到上面显示
    public String banner;
    //说明，可自行处理
    public String intro;
    public Jumpto jumpto;
}
