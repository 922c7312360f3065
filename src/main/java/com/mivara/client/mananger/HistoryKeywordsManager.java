/*
 * Keeps three most-recent-first lists of search keywords, for posts, users and yitao, each saved
 * to its own file through FileUtils. The single instance registers itself with DeyiApplication as
 * the class is initialized, and onLoad fills the lists from their files. The add methods move a
 * keyword to the front and cap the list at MAX_CACHED_SIZE, the clearOne methods drop one keyword,
 * and each such change is written back to that list's file. The clear methods empty a list and
 * delete its file, and the getters hand out the live lists.
 */
package com.mivara.client.mananger;

import android.text.TextUtils;

import com.mivara.client.DeyiApplication;
import com.mivara.client.mananger.listenler.OnLoadListener;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 历史搜索关键字管理器
 */
public class HistoryKeywordsManager implements OnLoadListener {

    /**
     * Cap for each list; an add on a full list drops the last, oldest entry first, so the size
     * never grows past 20 through the add methods.
     */
    private static final int MAX_CACHED_SIZE = 20;
    private static HistoryKeywordsManager instance = new HistoryKeywordsManager();
    private static final String HIS_KEYWORDS_POSTS_CACHE_FILE_NAME = "his_keywords_posts";//帖子
    private static final String HIS_KEYWORDS_USER_CACHE_FILE_NAME = "his_keywords_user";//用户
    private static final String HIS_KEYWORDS_YITAO_CACHE_FILE_NAME = "his_keywords_yitao";

    static {
        // Runs once, when the class is first initialized, handing the instance to the application
        // through addManager.
        DeyiApplication.getInstance().addManager(instance);
    }

    public static HistoryKeywordsManager getInstance() {
        return instance;
    }

    private ArrayList<String> historyKeywordsPosts;
    private ArrayList<String> historyKeywordsUser;
    private ArrayList<String> historyKeywordsYitao;

    private HistoryKeywordsManager() {

    }

    @Override
    public void onLoad() {
        // The files are read in the order user, posts, yitao. An exception leaves only that
        // list null until a keyword is added; the other reads still run.
        try {
            // A stored object that is not an ArrayList fails this cast with ClassCastException,
            // which the catch absorbs like a read error.
            historyKeywordsUser = (ArrayList<String>) FileUtils.readObject(HIS_KEYWORDS_USER_CACHE_FILE_NAME);
        } catch (Exception e) {
        }
        try {
            historyKeywordsPosts = (ArrayList<String>) FileUtils.readObject(HIS_KEYWORDS_POSTS_CACHE_FILE_NAME);
        } catch (Exception e) {
        }
        try {
            historyKeywordsYitao = (ArrayList<String>) FileUtils.readObject(HIS_KEYWORDS_YITAO_CACHE_FILE_NAME);
        } catch (Exception e) {

        }
    }

    /**
     * 添加关键字
     */
    public void addYitaoKeywords(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Created on first use, since onLoad may have left the list null.
        if (historyKeywordsYitao == null) {
            historyKeywordsYitao = new ArrayList<String>();
        }
        // Removing an existing copy first keeps each keyword once and lets a repeated search move
        // back to the front.
        if (historyKeywordsYitao.contains(keyword)) {
            historyKeywordsYitao.remove(keyword);
        }
        // Checked after the duplicate removal: re-adding a keyword that is already in a full list
        // of 20 brings it to 19, so nothing is dropped; a new keyword drops index 19 and the list
        // ends at 20 again.
        if (historyKeywordsYitao.size() >= MAX_CACHED_SIZE) {
            historyKeywordsYitao.remove(historyKeywordsYitao.size() - 1);
        }
        // Index 0 is the newest entry; the whole list is saved after every add, and a failed write
        // leaves only the in-memory change.
        historyKeywordsYitao.add(0, keyword);
        try {
            FileUtils.saveObject(historyKeywordsYitao, HIS_KEYWORDS_YITAO_CACHE_FILE_NAME);
        } catch (IOException e) {
        }
    }

    /**
     * 添加帖子
     */
    public void addPostKeywords(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Same steps as addYitaoKeywords, applied to the posts list and its file.
        if (historyKeywordsPosts == null) {
            historyKeywordsPosts = new ArrayList<String>();
        }
        if (historyKeywordsPosts.contains(keyword)) {
            historyKeywordsPosts.remove(keyword);
        }
        if (historyKeywordsPosts.size() >= MAX_CACHED_SIZE) {
            historyKeywordsPosts.remove(historyKeywordsPosts.size() - 1);
        }
        historyKeywordsPosts.add(0, keyword);
        try {
            FileUtils.saveObject(historyKeywordsPosts, HIS_KEYWORDS_POSTS_CACHE_FILE_NAME);
        } catch (IOException e) {
        }
    }

    /**
     * 添加用户
     */
    public void addUserKeywords(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Same steps as addYitaoKeywords, applied to the user list and its file.
        if (historyKeywordsUser == null) {
            historyKeywordsUser = new ArrayList<String>();
        }
        if (historyKeywordsUser.contains(keyword)) {
            historyKeywordsUser.remove(keyword);
        }
        if (historyKeywordsUser.size() >= MAX_CACHED_SIZE) {
            historyKeywordsUser.remove(historyKeywordsUser.size() - 1);
        }
        historyKeywordsUser.add(0, keyword);
        try {
            FileUtils.saveObject(historyKeywordsUser, HIS_KEYWORDS_USER_CACHE_FILE_NAME);
        } catch (IOException e) {
        }
    }

    /**
     * 用户列表
     */
    public ArrayList<String> listHisUserKeywords() {
        // Returns the live list, not a copy, so caller changes reach it; it may be null until
        // onLoad reads the file or a keyword is added.
        return historyKeywordsUser;
    }

    /**
     * 帖子列表
     */
    public ArrayList<String> listHisPostsKeywords() {
        return historyKeywordsPosts;
    }

    public ArrayList<String> listHisYitaoKeywords() {
        return historyKeywordsYitao;
    }

    /**
     * 删除用户历史记录
     */
    public void clearHisKeywordsUser() {
        // A null list means nothing was loaded or added, so the file is left untouched in that
        // case.
        if (historyKeywordsUser != null) {
            historyKeywordsUser.clear();
            FileUtils.deleteObj(HIS_KEYWORDS_USER_CACHE_FILE_NAME);
        }
    }

    /**
     * 删除主题历史记录
     */
    public void clearHisKeywordsPost() {
        if (historyKeywordsPosts != null) {
            historyKeywordsPosts.clear();
            FileUtils.deleteObj(HIS_KEYWORDS_POSTS_CACHE_FILE_NAME);
        }
    }

    public void clearHisKeywordsYitao() {
        if (historyKeywordsYitao != null) {
            historyKeywordsYitao.clear();
            FileUtils.deleteObj(HIS_KEYWORDS_YITAO_CACHE_FILE_NAME);
        }
    }

    public void clearOneHisKeywordsUser(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!CollectionUtils.isEmpty(historyKeywordsUser)) {
            // The contains check skips the scan when the keyword is absent; the scan then removes
            // its first match.
            if (historyKeywordsUser.contains(keyword)) {
                Iterator<String> iterator = historyKeywordsUser.iterator();
                while (iterator.hasNext()) {
                    String bean = iterator.next();
                    if (keyword.equals(bean)) {
                        // The break is required: removing through the list while its iterator is
                        // live would make the next iterator.next() throw
                        // ConcurrentModificationException.
                        historyKeywordsUser.remove(bean);
                        break;
                    }
                }
            }
        }
        // Writes the list back even when no keyword was removed, so the file matches memory after
        // every call.
        try {
            FileUtils.saveObject(historyKeywordsUser, HIS_KEYWORDS_USER_CACHE_FILE_NAME);
        } catch (IOException e) {
        }
    }

    public void clearOneHisKeywordsPosts(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!CollectionUtils.isEmpty(historyKeywordsPosts)) {
            // Same first-match removal as clearOneHisKeywordsUser, on the posts list.
            if (historyKeywordsPosts.contains(keyword)) {
                Iterator<String> iterator = historyKeywordsPosts.iterator();
                while (iterator.hasNext()) {
                    String bean = iterator.next();
                    if (keyword.equals(bean)) {
                        historyKeywordsPosts.remove(bean);
                        break;
                    }
                }
            }
        }
        try {
            FileUtils.saveObject(historyKeywordsPosts, HIS_KEYWORDS_POSTS_CACHE_FILE_NAME);
        } catch (IOException e) {
        }
    }

    public void clearOneHisKeywordsYitao(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!CollectionUtils.isEmpty(historyKeywordsYitao)) {
            // Same first-match removal as clearOneHisKeywordsUser, on the yitao list.
            if (historyKeywordsYitao.contains(keyword)) {
                Iterator<String> iterator = historyKeywordsYitao.iterator();
                while (iterator.hasNext()) {
                    String bean = iterator.next();
                    if (keyword.equals(bean)) {
                        historyKeywordsYitao.remove(bean);
                        break;
                    }
                }
            }
        }
        try {
            FileUtils.saveObject(historyKeywordsYitao, HIS_KEYWORDS_YITAO_CACHE_FILE_NAME);
        } catch (IOException e) {
        }
    }
}
