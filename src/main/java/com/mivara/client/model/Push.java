package com.mivara.client.model;

/**
 * The private message a push carries: its id and the sender.
 */
public class Push {
    private String pmid;
    private String uid;
    private String uname;

    public String getPmid() {
        return pmid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
