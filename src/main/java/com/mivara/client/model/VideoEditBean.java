package com.mivara.client.model;

/**
 * 剪切视频实体类
 */
public class VideoEditBean {
    //视频时长
    public long time;
    //剪切片段保存路径
    public String path;
}
