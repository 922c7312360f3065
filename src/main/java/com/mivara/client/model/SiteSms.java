/*
 * Private-message record that also serves as its own page wrapper: a response fills list and
 * nextpage with further SiteSms entries. Getters expose the parsed fields, and isNew turns the
 * string flag into a boolean.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * 私信
 */

public class SiteSms implements Serializable {
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 5654719965042644082L;

    public String pmid;//会话id
    public String fuid;//用户id
    public String funame;//用户姓名
    public String favatar;//头像url
    public String type;
    public String content;//内容
    public String duration;
    public String time;//时间
    public String isnew;//用户状态, 1 是新私信, 0 是普通私信
    public String ts;
    public int newnum;//未读取消息数
    public String is_worker;//是否是技工


    /**
     * Items have the same type as the wrapper, so one class models both the page and each message.
     */
    public List<SiteSms> list;
    public int nextpage;

    public String getPmid() {
        return pmid;
    }

    public String getType() {
        return type;
    }

    public String getFuid() {
        return fuid;
    }

    public String getFuname() {
        return funame;
    }

    public String getTime() {
        return time;
    }

    public String getFavatar() {
        return favatar;
    }

    public String getContent() {
        return content;
    }

    public String getTs() {
        return ts;
    }

    public String getIsnew() {
        return isnew;
    }

    public int getNewnum() {
        return newnum;
    }

    /**
     * True only when isnew is exactly "1": null, "0" or any other text gives false, and calling
     * equals on the literal avoids a NullPointerException when isnew is null.
     */
    public boolean isNew(){
        if ("1".equals(isnew)){
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Labels fuid as mUid and favatar as avatars, and leaves out newnum, is_worker, list and
        // nextpage.
        return "SiteSms{" +
                "pmid='" + pmid + '\'' +
                ", mUid='" + fuid + '\'' +
                ", funame='" + funame + '\'' +
                ", avatars='" + favatar + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", duration='" + duration + '\'' +
                ", time='" + time + '\'' +
                ", isnew='" + isnew + '\'' +
                ", ts='" + ts + '\'' +
                '}';
    }
}
