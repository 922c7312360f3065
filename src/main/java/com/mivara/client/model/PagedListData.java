package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.ArrayList;

/**
 * One page of a list: its items and the next page number, 0 when there is none.
 */
public class PagedListData<T> extends BaseRestult {
    public ArrayList<T> list;
    public int nextpage;

    public ArrayList<T> getList() {
        return list;
    }

    public int getNextpage() {
        return nextpage;
    }
}
