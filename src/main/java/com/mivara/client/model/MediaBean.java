/*
 * Value holder for one local video, filled field by field in its single constructor and printed in
 * full by toString.
 */
package com.mivara.client.model;

public class MediaBean{
    public String localPath;//MediaStore 存储视频路径
    public String thumbPath;//缩略图路径

    /**
     * As an int, milliseconds reach at most 2147483647, about 24.8 days.
     */
    public int duration;//视频时长,毫秒
    /**
     * A long, so files above 2147483647 bytes still fit.
     */
    public long size;//视频大小 byte

    public String displayName;//文件名称 带后缀

    public MediaBean(String localPath, String thumbPath, int duration, long size, String
            displayName) {
        this.localPath = localPath;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.size = size;
        this.displayName = displayName;
    }


    @Override
    public String toString() {
        return "MediaBean{" +
                "localPath='" + localPath + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
