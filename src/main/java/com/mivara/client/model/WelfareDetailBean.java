/*
 * Welfare detail: id, name, times and share link, plus content blocks and conditions. A second
 * list of WelfareDetailList items feeds a multi-type adapter through getItemType.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class WelfareDetailBean extends BaseRestult {
    public String id;//": "4",
    public String name;//": "12.25锁粉福利-测试",
    public String cover;//": ".jpg",
    public String start_time;//": "1480085703",
    public String end_time;//": "1480086703",
    public String num;//": "18",
    public String share_url;//": "http://xxx.tag",
    //邻藏福利
    public List<ContentBean> content;
    public List<CondBean> cond;
    /**
     * type here is a String, while WelfareDetailList.type is an int, so the two are compared
     * differently.
     */
    public static class ContentBean {
        /**
         * type = 1 图片地址
         * type = 2
         * 15元代金券
         */

        public String type;
        public String text;
    }

    /**
     * Per the samples, right "1" marks a condition met and "0" one not yet met.
     */
    public static class CondBean {
        /**
         * text = 领取代金券
         * right = 0
         * right = 0 未达成
         */

        public String text;
        public String right;
    }


    //首期福利
    public String right;
    public List<WelfareDetailList> list;

    /**
     * The sample marks type 0 as a plain image and 1 as an animated one.
     */
    public static class WelfareDetailList implements MultiItemEntity {
        /**
         * 0-单纯图片 1-动图
         * list : [{"content":[{"text":"http://f.hiphotos.baidu.com/image/pic/item/5366d0160924ab188af329683dfae6cd7a890bde.jpg","type":1}],"cond":[{"text":"需领取福利","right":"1"}]},{"content":[{"text":"34","type":2}],"cond":[{"text":"被他人获取","right":"1"}]}]
         * type : 1
         */

        public int type;
        public String cover;
        public String num;

        /**
         * Sets only type and cover, leaving num, cond and content null.
         */
        public WelfareDetailList(int type, String cover) {
            this.type = type;
            this.cover = cover;
        }

        public List<CondBean> cond;
        public List<ContentBean> content;


        @Override
        public int getItemType() {
            // Returns the type field, so the adapter picks each row's layout from it.
            return type;
        }
    }


}
