/*
 * Gathers fid, edit blocks, tags, a MeSubcribe list, a relevance bean and draft file details in
 * one Serializable object. The constructors fill different subsets of fields and leave the rest
 * null. Only fileName and time have setters; all other fields are assigned directly.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftBean implements Serializable {

    public String            fid;
    public String            title;
    public List<EditData>    mEditData;
    public String            subject;
    public String            time;
    public List<TagAndTopicBean> tags;
    public String            replyName;
    public String            rpid;
    public String            tid;

    /**
     * 发布相关的
     */
    public String                      typeid;
    public String                      mIsJoinFun;
    public String                      isChoose;
    public ChildRelevanceYtaoBean mChildRelevanceYtaoBean;
    public ArrayList<MeSubcribe>       mMeSubcribes;

    /**
     * 草稿相关的
     */
    public String       fileName;
    public String       address;
    public String       coverPic;
    public String       topicId;


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Leaves out replyName, rpid, tid, typeid, isChoose, coverPic and topicId.
     */
    @Override
    public String toString() {
        return "DraftBean{" +
                "fid='" + fid + '\'' +
                ", title='" + title + '\'' +
                ", mEditData=" + mEditData +
                ", subject='" + subject + '\'' +
                ", time='" + time + '\'' +
                ", tags=" + tags +
                ", mIsJoinFun='" + mIsJoinFun + '\'' +
                ", mChildRelevanceYtaoBean=" + mChildRelevanceYtaoBean +
                ", mMeSubcribes=" + mMeSubcribes +
                ", fileName='" + fileName + '\'' +
                ", address='" + address + '\'' +
                '}';
    }

    /**
     * 标签
     */
    public DraftBean(String fid, List<TagAndTopicBean> tags, String mIsJoinFun, String isChoose) {
        // mEditData and all the draft file fields stay null with this form.
        this.fid = fid;
        this.tags = tags;
        this.mIsJoinFun = mIsJoinFun;
        this.isChoose = isChoose;
    }

    /**
     * Unlike the four-argument form, fid and isChoose stay null as well.
     */
    public DraftBean(List<TagAndTopicBean> tags, String mIsJoinFun) {
        this.tags = tags;
        this.mIsJoinFun = mIsJoinFun;
    }

    /**
     * 编辑
     */
    public DraftBean(String fid, List<EditData> mEditData, List<TagAndTopicBean> tags, String mIsJoinFun, String isChoose) {
        // This is the four-argument form plus mEditData.
        this.fid = fid;
        this.mEditData = mEditData;
        this.tags = tags;
        this.mIsJoinFun = mIsJoinFun;
        this.isChoose = isChoose;
    }
    /**
     * Leaves every field null, for callers that assign fields directly.
     */
    public  DraftBean(){
    }
}
