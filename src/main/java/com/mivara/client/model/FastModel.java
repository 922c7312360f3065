/*
 * Carries a post or reply draft from the editor to its presenter as plain mutable fields. These
 * are string ids, title and text, media references, location, tags, paragraphs and the mentioned
 * subscriptions. Every accessor only stores or returns its field; no setter validates or copies
 * its argument.
 */
package com.mivara.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What a post or reply editor hands to its presenter: the text, the pictures and videos, the board,
 * topic and thread, the subscriptions mentioned and the location.
 */
public class FastModel {
    private String fid;
    private String tid;
    private String rpid;
    private String topicId;
    private String fast_title;
    private String fast_content;
    private String videoid;
    private String shopid;
    /**
     * "1" when the post goes out under the user's own account page.
     */
    private String isdeyihao;
    /**
     * lat and lon are strings, stored exactly as given; nothing here parses or range-checks them.
     */
    private String lat;
    private String lon;
    private String address;
    /**
     * showLocal is false and mVideoSize is 0 until set.
     */
    private boolean showLocal;
    private int mVideoSize;
    /**
     * picture and editData start as empty lists, so their getters return non-null until a setter
     * passes null; tagList and meSubcribes start null, and callers must check before use.
     */
    private List<String> picture = new ArrayList<>();
    private List<String> tagList;
    private List<EditData> editData = new ArrayList<>();
    private List<MeSubcribe> meSubcribes;
    private String coverpic;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getRpid() {
        return rpid;
    }

    public void setRpid(String rpid) {
        this.rpid = rpid;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getFast_title() {
        return fast_title;
    }

    public String getFast_content() {
        return fast_content;
    }

    public void setFast_content(String fast_content) {
        this.fast_content = fast_content;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getShopid() {
        return shopid;
    }

    public String getIsdeyihao() {
        return isdeyihao;
    }

    public void setIsdeyihao(String isdeyihao) {
        this.isdeyihao = isdeyihao;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isShowLocal() {
        return showLocal;
    }

    public int getmVideoSize() {
        return mVideoSize;
    }

    public List<String> getPicture() {
        // Returns the stored list itself, so a caller's add or clear changes this model.
        return picture;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public List<EditData> getEditData() {
        return editData;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setEditData(List<EditData> editData) {
        this.editData = editData;
    }

    public List<MeSubcribe> getMeSubcribes() {
        return meSubcribes;
    }

    public void setMeSubcribes(List<MeSubcribe> meSubcribes) {
        this.meSubcribes = meSubcribes;
    }

    /**
     * These one-line setters assign their field the same way the longer setters above do.
     */
    public void setFast_title(String fast_title) { this.fast_title = fast_title; }

    public void setShopid(String shopid) { this.shopid = shopid; }

    public void setShowLocal(boolean showLocal) { this.showLocal = showLocal; }

    public void setmVideoSize(int mVideoSize) { this.mVideoSize = mVideoSize; }

    public void setPicture(List<String> picture) { this.picture = picture; }

    public void setTagList(List<String> tagList) { this.tagList = tagList; }

    public void setCoverpic(String coverpic) { this.coverpic = coverpic; }
}
