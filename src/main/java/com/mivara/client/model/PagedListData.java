package com.mivara.client.model;

import java.util.ArrayList;

/**
 * One page of a list: its items, with the paging fields of Pageable (nextpage is 0 on the last page).
 */
public class PagedListData<T> extends Pageable {
    public ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }

    public int getNextpage() {
        return nextpage;
    }
}
