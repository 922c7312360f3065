/*
 * Reads and writes popup advertisement records through AdvertisementTable, turning cursor rows
 * into CheckModel.PopupBean objects. Saving, deleting and updating pass straight to the table.
 * Lookups read rows by area or in full and build a Jumpto from each row's numeric code and
 * attribute.
 */
package com.mivara.client.manager;

import android.database.Cursor;

import com.mivara.client.core.db.AdvertisementTable;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.Jumpto;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager for advertisement information.
 *
 */
public class PopupManager {
    /**
     * Reused result list: getPopups clears and refills it and returns this same instance each
     * time.
     */
    private ArrayList<CheckModel.PopupBean> popups = new ArrayList<CheckModel.PopupBean>();

    private PopupManager() {
    }

    /**
     * Created eagerly when the class loads.
     */
    private static PopupManager instance = new PopupManager();

    public static PopupManager getInstance() {
        return instance;
    }

    /**
     * Save an advertisement.
     */
    public void savePopup(CheckModel.PopupBean popup) {
        AdvertisementTable.getInstance().insertPopup(popup);
    }

    public CheckModel.PopupBean findPopup(String area) {
        Cursor c = AdvertisementTable.getInstance().queryByArea(area);

        if (c != null) {
            try {
                // Only the first row for the area is used; with no row or a null cursor the method
                // returns null.
                if (c.moveToFirst()) {
                    CheckModel.PopupBean popup = new CheckModel.PopupBean();
                    popup.time = AdvertisementTable.getTime(c);
                    popup.area = AdvertisementTable.getArea(c);
                    popup.pic = AdvertisementTable.getPic(c);
                    popup.isFirstAdd = AdvertisementTable.getIsFirstAdd(c);
                    // The stored code must parse as an int, otherwise NumberFormatException
                    // propagates; the finally block still closes the cursor.
                    popup.jumpto = new Jumpto(Integer.parseInt(AdvertisementTable.getCode(c)), AdvertisementTable.getAttr(c));
                    return popup;
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }

        if (c != null) {
            c.close();
        }
        return null;
    }

    public List<CheckModel.PopupBean> getPopups() {
        // Clears the shared list first, so a list returned by an earlier call is emptied and
        // refilled too.
        popups.clear();
        Cursor c = AdvertisementTable.getInstance().queryAllPopups();

        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        CheckModel.PopupBean popup = new CheckModel.PopupBean();
                        popup.time = AdvertisementTable.getTime(c);
                        popup.pic = AdvertisementTable.getPic(c);
                        popup.area = AdvertisementTable.getArea(c);
                        popup.isFirstAdd = AdvertisementTable.getIsFirstAdd(c);
                        popup.jumpto = new Jumpto(Integer.parseInt(AdvertisementTable.getCode(c)), AdvertisementTable.getAttr(c));
                        popups.add(popup);
                    } while (c.moveToNext());
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }

        if (c != null) {
            c.close();
        }

        // Empty when the cursor is null or has no rows.
        return popups;
    }

    /**
     * Delete an advertisement.
     */
    public void deletePopup(String area) {
        AdvertisementTable.getInstance().deletePopup(area);
    }

    public void updatePopup(CheckModel.PopupBean popup) {
        AdvertisementTable.getInstance().updatePopup(popup);
    }
}
