/*
 * Paged list of the user's welfare items, each with a type code, cover, code and timing strings.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

import java.util.List;

/**
 * 我的福利
 */

public class WelfareBean extends BaseRestult{
    public List<ListBean> list;
    public int nextpage;
    /**
     * One welfare entry; the hx_ and get_ times are strings, with "0" in the samples.
     */
    public static class ListBean{
        /**
         * mType == 0 使用中
         * mType == 1 已锁定
         * mType == 2 已使用
         * mType == 3 已过期
         */
        public int mType;
        public String id;//": "6",
        public String name;//": "24",
        public String cover;//": "",
        public String weal_id;//": "3",
        public String hx_time;//": "1",
        public String hx_url;//": "www.baidu.com",
        public String code;//": "",
        public String hx_stime;//": "0",
        public String hx_etime;//": "0",
        public String get_stime;//": "0",
    }
}
