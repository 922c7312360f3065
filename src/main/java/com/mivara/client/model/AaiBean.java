/*
 * Carries an integer ret, a msg string and a nested DataBean whose seven fields are all stored as
 * strings.
 */
package com.mivara.client.model;

public class AaiBean {

    public int ret;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public String speech_id;
        public String speech_text;
        public String is_final_res;
        public String ack;
        public String format;
        public String rate;
        public String end;
    }
}
