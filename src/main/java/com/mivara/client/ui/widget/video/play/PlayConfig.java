/*
 * Process-wide playback settings, held in one lazily created instance whose public fields callers
 * read and change directly.
 */
package com.mivara.client.ui.widget.video.play;

/**
 * 播放配置
 */
public class PlayConfig {

    private static PlayConfig instance;

    public boolean autoPlay = false;

    public int playMode = 1;

    public int renderMode = 3;

    private PlayConfig() {
    }

    public static PlayConfig getInstance() {
        if (instance == null) {
            instance = new PlayConfig();
        }
        return instance;
    }
}
