/*
 * Holds one page of detail rows with a nextpage counter and a status list of ChooseTypeBean
 * choices. Each ListBean row is a multi-type list item with month, year, an InfoBean entry and a
 * DeyiVallteBean field, and its itemType, set by the caller, picks the layout.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DeyiVallteDetailBean {

    public int                         nextpage;
    public List<ListBean>              list;
    public List<ChooseTypeBean> status;

    public static class ListBean implements MultiItemEntity {

        public String      month;
        public InfoBean    info;
        public String      year;
        public DeyiVallteBean mDeyiVallteBean;
        public int itemType;

        public InfoBean getInfo() {
            return info;
        }

        public String getMonth() {
            return month;
        }

        public String getYear() {
            return year;
        }

        /**
         * Returns the field as it was set; nothing here derives it from the row's content.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public static class InfoBean {

            public String reason;
            public String changing;
            public String creat_time;
            public String description;
            public String time;
            /**
             * status and balance have no getters, so they are read as public fields.
             */
            public String status;
            public String inc_or_dec;
            public String balance;

            public String getChanging() {
                return changing;
            }

            public String getCreat_time() {
                return creat_time;
            }

            public String getDescription() {
                return description;
            }

            public String getInc_or_dec() {
                return inc_or_dec;
            }

            public String getReason() {
                return reason;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
