/*
 * Reads and writes advertisement popups through AdvertismentTable. Each cursor row becomes a
 * CheckModel.PopupBean with its time, area, picture and first-add flag, plus a Jumpto built from
 * the row's code and attribute. A lookup by area returns only the first matching row, while the
 * list method rebuilds one shared list on every call. The single instance is created eagerly when
 * the class loads.
 */
package com.mivara.client.mananger;

import android.database.Cursor;

import com.mivara.client.mananger.table.AdvertismentTable;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.Jumpto;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementMananger{

    private static AdvertisementMananger instance = new AdvertisementMananger();

    public static AdvertisementMananger getInstance() {
        return instance;
    }

    private AdvertisementMananger() {
    }

    /**
     * Reused by getAdvertismentList: it is cleared and refilled on each call and returned
     * directly, so a list returned earlier changes on the next call.
     */
    private ArrayList<CheckModel.PopupBean> adverlist = new ArrayList<>();

    /**
     * 添加
     *
     * @param
     */

    public void add(CheckModel.PopupBean bean) {
        AdvertismentTable.getInstance().add(bean);
    }

    /**
     * 修改
     *
     * @param
     */

    public void updata(CheckModel.PopupBean bean) {
        AdvertismentTable.getInstance().updata(bean);
    }


    /**
     * 通过区域编码查找广告数据
     *
     * @param area 当前所在区域
     */
    public CheckModel.PopupBean getAdvertisementData(String area) {
        Cursor cursor = AdvertismentTable.getInstance().getAreaLocation(area);
        try {
            // Only the first matching row is used. With no match or a null cursor the method
            // returns null.
            if (cursor != null && cursor.moveToFirst()) {
                CheckModel.PopupBean bean = new CheckModel.PopupBean();
                bean.time = AdvertismentTable.getupdateTime(cursor);
                bean.area= AdvertismentTable.getArea(cursor);
                bean.pic = AdvertismentTable.getPic(cursor);
                bean.isFirstAdd = AdvertismentTable.getIsFirstAdd(cursor);
                // The stored code must parse as an int, or Integer.parseInt throws
                // NumberFormatException. The finally block still closes the cursor in that case.
                bean.jumpto = new Jumpto(Integer.parseInt(AdvertismentTable.getCode(cursor)),AdvertismentTable.getAttr(cursor));
                return bean;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 获取广告的所有列表
     */
    public List<CheckModel.PopupBean> getAdvertismentList() {
        adverlist.clear();
        Cursor cursor = AdvertismentTable.getInstance().getLocation();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CheckModel.PopupBean bean = new CheckModel.PopupBean();
                    bean.time = AdvertismentTable.getupdateTime(cursor);
                    bean.pic = AdvertismentTable.getPic(cursor);
                    bean.area = AdvertismentTable.getArea(cursor);
                    bean.isFirstAdd = AdvertismentTable.getIsFirstAdd(cursor);
                    bean.jumpto = new Jumpto(Integer.parseInt(AdvertismentTable.getCode(cursor)), AdvertismentTable.getAttr(cursor));
                    adverlist.add(bean);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return adverlist;
    }

    /**
     * 删除指定区域的广告
     *
     * @param Area
     */

    public void  removeAdvertisment(String Area){
        // Deletes by area, the same key that getAdvertisementData looks up.
        AdvertismentTable.getInstance().delete(Area);
    }
}
