/*
 * Wraps PostTable to store and read, per thread id, the position of the last viewed floor and its
 * top offset. Writes pass straight to the table; reads turn cursor rows into PostModel objects and
 * close the cursor in a finally block, even when reading throws.
 */
package com.mivara.client.mananger;

import android.database.Cursor;

import com.mivara.client.mananger.table.PostTable;
import com.mivara.client.model.PostModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录最后一楼的位置
 */

public class PostMananger {
    private static PostMananger instance = new PostMananger();
    /**
     * Reused by getPostList, which clears and refills it, so a list returned by an earlier call
     * changes on the next one.
     */
    private ArrayList<PostModel> mPostList = new ArrayList<>();

    private PostMananger(){}
    public static PostMananger getInstance(){
        return instance;
    }
    public void add(PostModel model){
        PostTable.getInstance().add(model);
    }

    /**
     * 从数据库获取数据
     */
    public List<PostModel> getPostList() {
        mPostList.clear();
        Cursor cursor = null;
        try {
            cursor = PostTable.getInstance().getPostDetailList();
            if (null != cursor) {
                // moveToFirst is false on an empty result, so the method then returns the cleared,
                // empty list rather than null.
                if(cursor.moveToFirst()) {
                    do {
                        PostModel model = new PostModel();
                        model.tid =PostTable.getTid(cursor);
                        model.position =PostTable.getPosition(cursor);
                        model.lastTop =PostTable.getTop(cursor);
                        mPostList.add(model);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mPostList;
    }
    public void deletePostModelForFirst(String tid){
        PostTable.getInstance().deletePostDetail(tid);
    }

    /**
     * 修改 最后一楼position
     */
    public void updata(PostModel model) {
        PostTable.getInstance().updata(model);
    }

    public     PostModel getPostDetailLastLocation(String postUid) {
        Cursor cursor = null;
        try {
            cursor = PostTable.getInstance().getPostDetailLastLocation(postUid);
            // Only the first row is used; with a null cursor or no row the method returns null,
            // and returning inside try still runs finally, so the cursor is closed.
            if (cursor != null && cursor.moveToFirst()) {
                PostModel model = new PostModel();
                model.tid = PostTable.getTid(cursor);
                model.position = PostTable.getPosition(cursor);
                model.lastTop = PostTable.getTop(cursor);
                return model;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
