/*
 * Serializable payment request holding a goods id, pay type, pay URL, price, goods type and order
 * id. It is made either through its constructors or through the nested Bulider. The builder's
 * setters return the builder, so calls chain before build(). The int constants are kind tags, and
 * PAY_DATA is a key string.
 */
package com.mivara.client.model;

import java.io.Serializable;

public class PayData implements Serializable{

    public String id;
    public int payType;
    public String payUrl;
    public String price;
    public int goodsType;
    public String orderId;
    /**
     * Starts as an empty string rather than null.
     */
    public String passWord = "";


    public static final String PAY_DATA = "paydata";

    public static final int DUOBAO_PAY = 213556;
    public static final int DYB_GOODS = 213765;
    public static final int POST_PAY = 214277;

    public static final int SHOP_GOOD_PAY = 3380546;
    public static final int YITAO_GOOD_PAY = 3380550;

    //提问金额
    public static final int QUESTIONS_PAY = 3359540;

    private static final long serialVersionUID = 2752432675245330913L;

    public PayData() {
    }

    public PayData(Bulider bulider) {
        // Copies the builder's values at construction, so later builder changes do not alter this
        // object.
        this.id = bulider.id;
        this.payType = bulider.payType;
        this.goodsType = bulider.goodsType;
        this.payUrl = bulider.payUrl;
        this.price = bulider.price;
        this.orderId = bulider.orderId;
    }

    /**
     * goodsType is left at 0 and orderId at null.
     */
    public PayData(String id, int payType, String payUrl, String price) {
        this.id = id;
        this.payType = payType;
        this.payUrl = payUrl;
        this.price = price;
    }

    public static  class Bulider{
        private String id;
        private String payUrl;
        private int goodsType;
        private int payType;
        private int buyNum;
        private String passWord;
        private String orderId;
        private String price;

        /**
         * id, goodsType and payUrl come in here. The other builder fields stay 0 or null until
         * their setters run.
         */
        public Bulider(String id,int goodsType, String payUrl) {
            this.id = id;
            this.goodsType = goodsType;
            this.payUrl = payUrl;
        }

        public PayData build() {
           // Each call makes a new PayData, so one builder can produce several objects.
           return new PayData(this);
        }

        public Bulider setBuyNum(int buyNum) {
            this.buyNum = buyNum;
            return this;
        }


        public Bulider setGoodsType(int goodsType) {
            this.goodsType = goodsType;
            return this;
        }

        public Bulider setId(String id) {
            this.id = id;
            return this;
        }

        public Bulider setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Bulider setPassWord(String passWord) {
            this.passWord = passWord;
            return this;
        }

        public Bulider setPayType(int payType) {
            this.payType = payType;
            return this;
        }

        public Bulider setPayUrl(String payUrl) {
            this.payUrl = payUrl;
            return this;
        }

        public Bulider setPrice(String price) {
            this.price = price;
            return this;
        }
    }
}
