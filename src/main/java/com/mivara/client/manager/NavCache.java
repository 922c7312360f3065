/*
 * Provides a singleton facade over TabIndexTable for navigation tab entries, the NavBean records.
 * Saves, updates and deletes pass straight through to the table. Each read opens a cursor, maps
 * rows to NavBean fields, and closes the cursor in a finally block, which also runs on the early
 * returns inside the try.
 */
package com.mivara.client.manager;

import android.database.Cursor;

import com.mivara.client.core.db.TabIndexTable;
import com.mivara.client.model.HomeTopBean;

import java.util.ArrayList;
import java.util.List;

public class NavCache {

	private static NavCache INSTANCE = new NavCache();
	/**
	 * A shared buffer that getAllNavs clears and refills on every call.
	 */
	private ArrayList<HomeTopBean.NavBean> navs = new ArrayList<HomeTopBean.NavBean>();

	private NavCache() {
	}

	public static NavCache getInstance() {
		return INSTANCE;
	}

	public void saveNav(HomeTopBean.NavBean nav) {
		TabIndexTable.getInstance().insert3(nav);
	}

	/**
	 * Returns the name from the first row matching fid, or null when the query gives no cursor or
	 * no rows.
	 */
	public String getNavName(String fid) {
		Cursor cs = null;
		try {
			cs = TabIndexTable.getInstance().queryByFid(fid);

			// moveToFirst is false on an empty result, so no row is read.
			if (cs != null && cs.moveToFirst()) {
				return TabIndexTable.getName(cs);
			}
		} finally {
			if (cs != null) {
				cs.close();
				cs = null;
			}
		}
		return null;
	}

	public List<HomeTopBean.NavBean> getAllNavs() {
		// The same list object is returned each time, so a list obtained earlier changes when
		// getAllNavs runs again.
		navs.clear();
		Cursor cs = null;
		try {
			cs = TabIndexTable.getInstance().queryAll3();
			if (cs != null && cs.moveToFirst()) {
				// A do-while is used because moveToFirst has already placed the cursor on the
				// first row.
				do {
					HomeTopBean.NavBean nav = new HomeTopBean.NavBean();
					nav.fid = TabIndexTable.getFid(cs);
					nav.name = TabIndexTable.getName(cs);
					nav.type = TabIndexTable.getType(cs);
					nav.type_id = TabIndexTable.getTypeId(cs);
					navs.add(nav);
				} while (cs.moveToNext());
			}
		} finally {
			if (cs != null) {
				cs.close();
				cs = null;
			}
		}
		return navs;
	}

	/**
	 * Returns the fid of the first row with this name, or null if none matches.
	 */
	public String getNavFid(String name) {
		Cursor cs = null;
		try {
			cs = TabIndexTable.getInstance().queryByName(name);
			if (cs != null && cs.moveToFirst()) {
				return TabIndexTable.getFid(cs);
			}
		} finally {
			if (cs != null) {
				cs.close();
				cs = null;
			}
		}
		return null;
	}

	/**
	 * Returns the name of the first row with this type id, or null if none matches.
	 */
	public String getNavNameByTypeId(String typeId) {
		Cursor cs = null;
		try {
			cs = TabIndexTable.getInstance().queryByTypeId(typeId);
			if (cs != null && cs.moveToFirst()) {
				return TabIndexTable.getName(cs);
			}
		} finally {
			if (cs != null) {
				cs.close();
				cs = null;
			}
		}
		return null;
	}


	public void clearNavs() {
		TabIndexTable.getInstance().deleteAll();
	}


	public void deleteNav(String typeId) {
		TabIndexTable.getInstance().deleteByTypeId(typeId);
	}


	public void updateNav(HomeTopBean.NavBean nav) {
		TabIndexTable.getInstance().update(nav);
	}
}
