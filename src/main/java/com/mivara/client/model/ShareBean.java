/*
 * Base result with the title, avatar, intro and link of shared content.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

/**
 * 分享数据
 */
public class ShareBean extends BaseRestult{
    public String title;
    public String avatar;
    public String intro;
    public String link;
}
