package com.mivara.client.api;

/**
 * Description 刷新进度
 */
public abstract class ProgressListener {

    /** 上传开始 */
    public static final int STATE_START = 0;
    /** 上传结束 */
    public static final int STATE_END = 1;
    /** 当前的进度 */
    public int progress = -1;

    /**
     * 刷新图片进度
     *
     * @param contentLength 内容长度
     * @param bytesWritten  数据长度
     */
    public void onProgress(long contentLength, long bytesWritten) {
    }


    /**
     * Empty by default, so subclasses override only the callbacks they need.
     */
    public void onPercent(int state, int percent) {
    }

}
