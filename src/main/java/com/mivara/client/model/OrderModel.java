/*
 * Serializable order record that also carries msg, tips, list and nextpage, so one class holds a
 * single order or a page of nested orders. Besides the parsed fields, it maps status codes to
 * display text: sbtnState, getState and getStateVisible turn order_status and send_status codes
 * into labels. The isShow methods decide which parts of an order view appear. Status "6" recurs as
 * the case that hides refund and address details and shows the refuse cause.
 */
package com.mivara.client.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OrderModel implements Serializable {
    /**
     * Key strings. ORDER_STATUS and ORDER_NEED_DP equal the JSON names of the order_status and
     * need_dp fields.
     */
    public static final String ORDER_MODEL = "orderdata";
    public static final String ORDER_STATUS = "order_status";
    public static final String ORDER_ID = "orderid";
    public static final String ORDER_NEED_DP = "need_dp";

    private static final long serialVersionUID = -8863119650200475822L;
    /**
     * buy_num : 3
     * order_sn : 1808310142244544
     */

    public String buy_num;
    public String order_id;
    public String order_sn;
    public String order_time;
    public String transaction_id;
    public String cash;
    public String pay_time;
    public String price;


    public String shop_id;
    public String shop_uid;
    public String shop_name;

    public String goods_id;
    public String goods_name;
    public String goods_cover;

    public String order_status;
    public int need_returns_button;
    public String time_limit;
    public String button_name;

    public String send_status;
    public String send_time;
    public String settle_time;
    public String express_company;
    public String express;

    public String addr_id;
    public String addr_name;
    public String addr_mobile;
    public String addr_address;

    public String hexiao_status;

    public String prepay;
    public String apply_refund_time;
    public String hx_url;

    public String is_hexiao;//是否需要核销 0无需核销 1需要核销
    public String need_dp;//是否评价

    public String delivery_way;//1:上门自提 2:蓝牙门锁 3:物流配送 4:现场取货 5:虚拟产品

    public String have_add;//是否有地址 0未填写 1填写
    public int count_down;
    //退款信息
    public String refund_type;//退款方式1:全部退款 2:部分退款 3:退款记录 4:退款申请 5:退款中,6:退款未通过
    public String total_price;
    public String refund_id;//申请退款编号
    public String refund_cash;//已退金额
    public String delete_time;
    public String closed_time;
    public String uid;
    public String refund_time;
    public String returns_time;
    public String refund_cause;
    public String refuse_cause;
    public String current_price;
    public String can_buy;
    public String carriage;

    public Address address;

    public String id;


    //拒绝原因
    public String cashString(String str) {
        // Prefixes refuse_cause with a fixed label. A null refuse_cause is appended as the text
        // "null" by string concatenation.
        return "\u62d2\u7edd\u539f\u56e0\uff1a" + refuse_cause;
    }

    public String sbtnState(String str) {
        // Code 2 has no return and falls through, so it shares the label of 4, 5 and 6. Codes 0, 1
        // and 3 each have their own label, and any other code gives "". A null str throws
        // NullPointerException, because a String switch calls hashCode.
        switch (str) {
            case "0"://待付款
                return "\u5173\u95ed\u8ba2\u5355";
            case "1"://待发货
                return "\u7533\u8bf7\u9000\u6b3e";
            case "2"://待收获

            case "4"://已完成
            case "5"://申请中
            case "6"://拒绝
                return "\u9000\u6b3e\u8be6\u60c5";
            case "3"://已关闭
                return "\u5220\u9664\u8ba2\u5355";
        }

        return "";
    }

    //订单列表退款状态
    public String getState(String status, String sendStatus) {

        // For status "1", a label is returned only when sendStatus is "0" or "1". Any other
        // sendStatus, null included, falls through into case "2". Example: getState("1", "2")
        // returns the status-2 label. A null status throws NullPointerException.
        switch (status) {
            case "0"://待付款
                return "\u5f85\u4ed8\u6b3e";
            case "1"://待发货
                //0:未发货 1:已发货，其他发货状态按已退款显示
                if ("0".equals(sendStatus)) {
                    return "\u5f85\u53d1\u8d27";
                } else if ("1".equals(sendStatus)) {
                    return "\u5df2\u53d1\u8d27";
                }
            case "2":
                return "\u5df2\u9000\u6b3e";
            case "3"://已关闭
                return "\u5df2\u5173\u95ed";

            case "4":
            case "5":
                return "\u9000\u6b3e\u4e2d";
            case "6"://退款申请未通过
                return "\u9000\u6b3e\u62d2\u7edd";

        }
        return "";
    }

    //状态可显示 0否 1是
    public String getStateVisible(String status) {
        // Reads the send_status and need_dp fields, not parameters. Only status "0" gives text
        // unconditionally. Status "1" gives text only when send_status is "1" and need_dp is "1",
        // and every other path drops out of the switch to "".
        switch (status) {
            case "0"://待付款
            return "\u53bb\u4ed8\u6b3e";
            case "1"://待发货
                //0:未发货 1:已发货
                if ("0".equals(send_status)) {
                    return "";
                } else if ("1".equals(send_status)) {
                    if ("1".equals(need_dp)) {
                        return "\u8bc4\u4ef7";
                    }
                }
        }
        return "";
    }

    //按钮可见行 1是 0否
    public boolean isShowBtn(String status, int type) {
        // Shown for status "6" or type 1. status is dereferenced, so it must not be null.
        if (status.equals("6") || type == 1) {
            return true;
        }
        return false;
    }

    //按钮显示
    public String isShowBtnString(String status) {
        // Status "6" gets one label, and any other non-null status gets the other.
        if (status.equals("6")) {
            return "\u8054\u7cfb\u5546\u5bb6";
        }
        return "\u586b\u5199\u9000\u8d27\u7269\u6d41";
    }

    //是否需要显示退款信息 0是 1否
    public boolean isShowCash(String status) {
        // Decides from the order_status field: only "6" hides the refund information. A null
        // order_status throws NullPointerException.
        if (order_status.equals("6")) {
            return false;
        }
        return true;
    }

    //是否可以显示核销码
    public boolean isShowHeXiaoCode(String is_hexiao, String hexiao_status) {
        // The parameters shadow the fields of the same name, so callers pass the values in. A null
        // is_hexiao throws. hexiao_status is only dereferenced when is_hexiao is "1", so a null
        // there throws only in that case.
        if (is_hexiao.equals("1") && hexiao_status.equals("1")) {
            return true;
        }
        return false;
    }

    //是否可以显示核销码 /输入数字
    public boolean isShowHeXiaoNumber(String is_hexiao, String hexiao_status) {
        //1需要核销 0未核销
        if (is_hexiao.equals("1") && hexiao_status.equals("0")) {
            // Reached only for is_hexiao "1" with hexiao_status "0", the counterpart of
            // isShowHeXiaoCode's "1"/"1" case.
            return true;
        }
        return false;
    }


    //退款类型是0，2，3且未被拒绝时显示退款订单信息
    public boolean isShowRefundPrice(String status, String type) {

        // Status "6" is checked first, so a refused order hides the refund price whatever its
        // type. Example: ("5", "2") gives true, ("5", "1") gives false, and ("6", "2") gives
        // false.
        if (status.equals("6")) {//拒绝
            return false;
        }

        // Catches null before the switch, which would otherwise throw on a null String.
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        switch (type) {
            case "0":
            case "2":
            case "3":
                return true;
            default:
                return false;

        }
    }


    //状态6可以显示拒绝理由
    public boolean isShowRefuseCause(String status) {
        // The constant comes first in equals, so a null status gives false instead of throwing.
        if ("6".equals(status)) {
            return true;
        }
        return false;
    }

    //非状态6且物流配送时显示快递信息
    public boolean isShowAddress(String status, String render) {
        // 发货方式 1:上门自提 2:蓝牙门锁 3:物流配送 4:现场取货 5:虚拟产品

        if (status.equals("6")) {
            // A refused status hides the address before the delivery way is looked at. A null
            // status throws here.
            return false;
        }

        // Only delivery way "3" shows the address, and a null render gives false. Example: ("4",
        // "3") gives true.
        if ("3".equals(render)) {
            return true;
        }
        return false;
    }


    /**
     * Non-empty info is prefixed with express_company and a separator. Empty info returns the msg
     * field instead, and null info throws because isEmpty is called on it.
     */
    public String getReturnMsg(String info) {
        if (!info.isEmpty()) {
            return express_company + "\uff1a" + info;
        }
        return msg;
    }

    public String getFullName(String name, String mobile) {
        // Two spaces are always inserted, so with both parts empty the result is just those
        // spaces. Example: ("A", null) gives "A  ".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            stringBuilder.append(name);
        }

        stringBuilder.append("  ");

        if (!TextUtils.isEmpty(mobile)) {
            stringBuilder.append(mobile);
        }

        return stringBuilder.toString();
    }

    /**
     * Page-level fields. list nests further OrderModel entries, and nextpage is a String here.
     */
    public String msg;
    public String tips;
    public List<OrderModel> list;
    public String nextpage;

}
