/*
 * Keeps three most-recent-first keyword histories, for posts, users and yitao, each stored as one
 * serialized object under its own cache key through FileUtils. The lists start null and are read
 * from the cache only when onClick runs. The class's static block registers the singleton through
 * the application's addComponent. Each add de-duplicates the keyword, caps the list at 20 and
 * rewrites the list. Each remove deletes one entry and rewrites the list, and each clear empties
 * the list and deletes its cache entry.
 */
package com.mivara.client.manager;

import android.text.TextUtils;

import com.mivara.client.DeyiApplication;
import com.mivara.client.listener.ClickListener;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;

public class SearchHistory implements ClickListener {

	private static SearchHistory INSTANCE = new SearchHistory();
	private static final int MAX_HISTORY_SIZE = 20;
	private ArrayList<String> postKeywords;
	private ArrayList<String> userKeywords;
	private ArrayList<String> yitaoKeywords;
	private static final String USER_HISTORY_KEY = "his_keywords_user";
	private static final String POSTS_HISTORY_KEY = "his_keywords_posts";
	private static final String YITAO_HISTORY_KEY = "his_keywords_yitao";

	private SearchHistory() {
	}

	static {
		// This runs after INSTANCE is assigned because static initializers execute in textual
		// order; placed above the field, it would pass null.
		DeyiApplication.getInstance().addComponent(INSTANCE);
	}

	public static SearchHistory getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick() {
		try {
			// Each list loads on its own: a failed read or cast leaves that list unchanged (null
			// on first use), and the other two still load.
			userKeywords = (ArrayList<String>) FileUtils.readObjectFromCache(USER_HISTORY_KEY);
		} catch (Exception e) {
		}
		try {
			postKeywords = (ArrayList<String>) FileUtils.readObjectFromCache(POSTS_HISTORY_KEY);
		} catch (Exception e) {
		}
		try {
			yitaoKeywords = (ArrayList<String>) FileUtils.readObjectFromCache(YITAO_HISTORY_KEY);
		} catch (Exception e) {
		}
	}

	/**
	 * Drops an earlier copy, puts the keyword first, then rewrites the whole list. Trimming runs
	 * before the insert, so the list settles at 20: at 20 entries one is dropped, then the add
	 * makes 20 again.
	 */
	public void addPostKeyword(String mKeyword) {
		if (TextUtils.isEmpty(mKeyword)) return;
		if (postKeywords == null) {
			postKeywords = new ArrayList<String>();
		}
		if (postKeywords.contains(mKeyword)) {
			postKeywords.remove(mKeyword);
		}
		if (postKeywords.size() >= MAX_HISTORY_SIZE) {
			// Index size-1 holds the oldest keyword, because new ones are inserted at index 0.
			postKeywords.remove(postKeywords.size() - 1);
		}
		postKeywords.add(0, mKeyword);
		try {
			FileUtils.writeObjectToCache(postKeywords, POSTS_HISTORY_KEY);
		} catch (IOException e) {
		}
	}

	/**
	 * Follows the same steps and the same 20-entry cap as addPostKeyword, for the user list and
	 * its cache key.
	 */
	public void addUserKeyword(String mKeyword) {
		if (TextUtils.isEmpty(mKeyword)) return;
		if (userKeywords == null) {
			userKeywords = new ArrayList<String>();
		}
		if (userKeywords.contains(mKeyword)) {
			userKeywords.remove(mKeyword);
		}
		if (userKeywords.size() >= MAX_HISTORY_SIZE) {
			userKeywords.remove(userKeywords.size() - 1);
		}
		userKeywords.add(0, mKeyword);
		try {
			FileUtils.writeObjectToCache(userKeywords, USER_HISTORY_KEY);
		} catch (IOException e) {
		}

	}

	/**
	 * Follows the same steps and cap as addPostKeyword, for the yitao list and its cache key.
	 */
	public void addYitaoKeyword(String mKeyword) {
		if (TextUtils.isEmpty(mKeyword)) return;
		if (yitaoKeywords == null) {
			yitaoKeywords = new ArrayList<String>();
		}
		if (yitaoKeywords.contains(mKeyword)) {
			yitaoKeywords.remove(mKeyword);
		}
		if (yitaoKeywords.size() >= MAX_HISTORY_SIZE) {
			yitaoKeywords.remove(yitaoKeywords.size() - 1);
		}
		yitaoKeywords.add(0, mKeyword);
		try {
			FileUtils.writeObjectToCache(yitaoKeywords, YITAO_HISTORY_KEY);
		} catch (IOException e) {
		}
	}

	/**
	 * If the list was never loaded or created, nothing happens, and the cached copy is not deleted
	 * either.
	 */
	public void clearPostKeywords() {
		if (postKeywords != null) {
			postKeywords.clear();
			FileUtils.deleteObjectCache(POSTS_HISTORY_KEY);
		}
	}

	public void clearUserKeywords() {
		if (userKeywords != null) {
			userKeywords.clear();
			FileUtils.deleteObjectCache(USER_HISTORY_KEY);
		}
	}

	public void clearYitaoKeywords() {
		if (yitaoKeywords != null) {
			yitaoKeywords.clear();
			FileUtils.deleteObjectCache(YITAO_HISTORY_KEY);
		}
	}

	/**
	 * Removes the first entry equal to keyword and then rewrites the list.
	 */
	public void removePostKeyword(String keyword) {
		if (TextUtils.isEmpty(keyword)) return;
		if (!CollectionUtils.isListEmpty(postKeywords)) {
			if (postKeywords.contains(keyword)) {
				for (String history : postKeywords) {
					if (keyword.equals(history)) {
						postKeywords.remove(history);
						// The break matters, because continuing the for-each after remove could
						// throw ConcurrentModificationException.
						break;
					}
				}
			}
		}
		// The write runs even when nothing was removed or the list is still null.
		try {
			FileUtils.writeObjectToCache(postKeywords, POSTS_HISTORY_KEY);
		} catch (IOException e) {
		}
	}


	/**
	 * Follows the same steps as removePostKeyword, for the user list.
	 */
	public void removeUserKeyword(String keyword) {
		if (TextUtils.isEmpty(keyword)) return;
		if (!CollectionUtils.isListEmpty(userKeywords)) {
			if (userKeywords.contains(keyword)) {
				for (String history : userKeywords) {
					if (keyword.equals(history)) {
						userKeywords.remove(history);
						break;
					}
				}
			}
		}
		try {
			FileUtils.writeObjectToCache(userKeywords, USER_HISTORY_KEY);
		} catch (IOException e) {
		}
	}


	/**
	 * Follows the same steps as removePostKeyword, for the yitao list.
	 */
	public void removeYitaoKeyword(String keyword) {
		if (TextUtils.isEmpty(keyword)) return;
		if (!CollectionUtils.isListEmpty(yitaoKeywords)) {
			if (yitaoKeywords.contains(keyword)) {
				for (String history : yitaoKeywords) {
					if (keyword.equals(history)) {
						yitaoKeywords.remove(history);
						break;
					}
				}
			}
		}
		try {
			FileUtils.writeObjectToCache(yitaoKeywords, YITAO_HISTORY_KEY);
		} catch (IOException e) {
		}
	}

	/**
	 * Returns the live list itself, or null before onClick or an add has set it; edits made by
	 * callers are saved by the next add or remove.
	 */
	public ArrayList<String> getPostKeywords() {
		return postKeywords;
	}

	public ArrayList<String> getUserKeywords() {
		return userKeywords;
	}

	public ArrayList<String> getYitaoKeywords() {
		return yitaoKeywords;
	}
}
