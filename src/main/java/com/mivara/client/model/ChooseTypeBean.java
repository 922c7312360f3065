/*
 * Pairs a name with an arg string; lists of it appear in GoodsList and DeyiVallteDetailBean.
 */
package com.mivara.client.model;

public class ChooseTypeBean {
    public String name;
    public String arg;
}
