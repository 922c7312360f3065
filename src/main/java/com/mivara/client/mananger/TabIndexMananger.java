/*
 * Wraps TabIndexTable to save, update, delete and look up home navigation tabs, each stored with
 * fid, name, type and type_id. The three lookup methods map one column to another by reading only
 * the first matching row, and return null when the cursor is null or empty. getTabIndexList reads
 * every row into NavBean objects. Each read closes its cursor in a finally block, which also runs
 * when the value is returned from inside try.
 */
package com.mivara.client.mananger;

import android.database.Cursor;

import com.mivara.client.mananger.table.TabIndexTable;
import com.mivara.client.model.HomeTopBean;

import java.util.ArrayList;
import java.util.List;

public class TabIndexMananger {

    private static TabIndexMananger instance = new TabIndexMananger();
    /**
     * Shared result of getTabIndexList; each call clears and refills this same list, so callers
     * that keep a returned list see it change.
     */
    private ArrayList<HomeTopBean.NavBean> mTabIndex = new ArrayList<>();

    private TabIndexMananger() {
    }

    public static TabIndexMananger getInstance() {
        return instance;
    }

    public void add(HomeTopBean.NavBean tab) {
        TabIndexTable.getInstance().add(tab);
    }

    public void updata(HomeTopBean.NavBean tab) {
        TabIndexTable.getInstance().updata(tab);
    }

    /**
     * 查询数据库。tab_type tab_name,
     */
    public String getTabTypeToNameData(String tabType) {
        Cursor cursor = null;
        try {
            // The query is made by TabIndexTable; only the name column of the first returned row
            // is read here.
            cursor = TabIndexTable.getInstance().getLocationTab(tabType);
            if (cursor != null && cursor.moveToFirst()) {
                String tabName = TabIndexTable.getTabName(cursor);
                return tabName;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return null;
    }

    public String getTabFidToNameData(String tabFid) {
        Cursor cursor = null;
        try {
            // Same first-row read as getTabTypeToNameData, but the lookup key is the fid.
            cursor = TabIndexTable.getInstance().getLocationFid(tabFid);
            if (cursor != null && cursor.moveToFirst()) {
                String tabName = TabIndexTable.getTabName(cursor);
                return tabName;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return null;
    }

    /**
     * Works the other way round: takes a name and returns the fid of the first matching row, or
     * null.
     */
    public String getTabNameToFidData(String tabName) {
        Cursor cursor = null;
        try {
            cursor = TabIndexTable.getInstance().getLocationName(tabName);
            if (cursor != null && cursor.moveToFirst()) {
                String tabFid = TabIndexTable.getTabFid(cursor);
                return tabFid;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return null;
    }

    /**
     * 从数据库获取数据
     */
    public List<HomeTopBean.NavBean> getTabIndexList() {
        mTabIndex.clear();
        Cursor cursor = null;
        try {
            cursor = TabIndexTable.getInstance().getLocationList();
            if (null != cursor) {
                // An empty result skips the loop and returns the cleared, empty list.
                if (cursor.moveToFirst()) {
                    do {
                        HomeTopBean.NavBean tab = new HomeTopBean.NavBean();
                        tab.fid = TabIndexTable.getTabFid(cursor);
                        tab.name = TabIndexTable.getTabName(cursor);
                        tab.type = TabIndexTable.getTabType(cursor);
                        tab.type_id = TabIndexTable.getTabTypeId(cursor);
                        mTabIndex.add(tab);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mTabIndex;
    }

    /**
     * 删除标签
     */
    public void removeTabIndex(String tabName) {
        // Deletes by the name passed in; which rows match is decided by TabIndexTable.delete.
        TabIndexTable.getInstance().delete(tabName);
    }

    public void removeAll() {
        TabIndexTable.getInstance().deleteAll();
    }
}
