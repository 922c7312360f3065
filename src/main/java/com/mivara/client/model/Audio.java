/*
 * Holds one recording's name, path, channel, bitNum, sampleRate, volume and timeMillis as plain
 * fields behind accessors; nothing is checked or derived.
 */
package com.mivara.client.model;

/**
 * A raw PCM recording: its file, format and the volume applied when it is cut.
 */
public class Audio {
    private String name;
    private String path;
    /**
     * channel, bitNum and sampleRate are 0 until set.
     */
    private int channel;
    private int bitNum;
    private int sampleRate;
    /**
     * Starts at 1.0f, so an Audio whose volume is never set keeps that value; setVolume accepts
     * any float without a range check.
     */
    private float volume = 1.0f;
    private int timeMillis;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getBitNum() {
        return bitNum;
    }

    public void setBitNum(int bitNum) {
        this.bitNum = bitNum;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setTimeMillis(int timeMillis) {
        this.timeMillis = timeMillis;
    }
}
