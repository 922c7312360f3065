/*
 * Base result extended with paging cursors (next and previous ids, a next time and an int
 * nextpage), a favourite flag and a nested worker flag.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class Pageable extends BaseRestult {

    /**
     * tainfo : {"is_worker":"0"}
     */

    public TainFoBean tainfo;
    public String isfav;


    /**
     * Static nested, so it can be created without an outer Pageable.
     */
    public static class TainFoBean {
        /**
         * is_worker : 0
         */

        public String is_worker;
    }

    public String nextid;
    public String previd;
    public String nexttime;


    public int nextpage;

    private static final long serialVersionUID = 7084107491244290256L;
}
