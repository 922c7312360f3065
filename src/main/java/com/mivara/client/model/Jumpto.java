/*
 * Jump target: an int code with an attr string, or a url. It is set through the matching
 * constructor, or by deserialization via the empty one, and read through getters or the public
 * fields.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class Jumpto extends BaseRestult {

    public int code;
    public String attr;
    public String url;

    public Jumpto(int code, String attr) {
        this.code = code;
        this.attr = attr;
    }


    public String getAttr() {
        return attr;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public Jumpto() {

    }

    public Jumpto(String url) {
        this.url = url;
    }
}
