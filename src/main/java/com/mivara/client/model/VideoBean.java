package com.mivara.client.model;

/**
 * 视频信息
 */
public class VideoBean {
    /**
     * 加密后的路径
     */
    public String path;
    /**
     * 加密前的路径
     */
    public String oldPath;

    /**
     * 编号
     */

    public String id;
}
