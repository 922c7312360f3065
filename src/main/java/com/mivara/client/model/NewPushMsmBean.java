/*
 * Serializable push message with an id, text, time, read and new flags and a Jumpto target; its
 * list and nextpage fields let one object also carry a page of nested messages of the same type.
 */
package com.mivara.client.model;

import java.io.Serializable;
import java.util.List;

public class NewPushMsmBean implements Serializable{
    private static final long serialVersionUID = -1145231348070297253L;

    public String id;
    public Jumpto jumpto;
    public String title;
    public String time;
    public List<NewPushMsmBean> list;
    public String content;
    public int nextpage;
    public String isread;
    public String isnew;
}
