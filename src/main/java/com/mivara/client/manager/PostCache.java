/*
 * Provides a singleton facade over PostDetailTable that stores each post's tid, position and
 * lastTop values so they can be read back by tid or all at once. Saves, updates and deletes pass
 * straight through to the table. Reads map rows into new PostModel objects and close the cursor in
 * a finally block.
 */
package com.mivara.client.manager;

import android.database.Cursor;

import com.mivara.client.core.db.PostDetailTable;
import com.mivara.client.model.PostModel;

import java.util.ArrayList;
import java.util.List;

public class PostCache {

	private static PostCache INSTANCE = new PostCache();
	/**
	 * A shared buffer that getAllPosts clears and refills on every call.
	 */
	private ArrayList<PostModel> posts = new ArrayList<PostModel>();

	private PostCache() {
	}

	public static PostCache getInstance() {
		return INSTANCE;
	}

	public void savePost(PostModel post) {
		PostDetailTable.getInstance().insert2(post);
	}


	public void deletePost(String tid) {
		PostDetailTable.getInstance().deleteByTid(tid);
	}

	/**
	 * Fills only tid, position and lastTop, and returns null when the tid has no row.
	 */
	public PostModel getPost(String tid) {
		Cursor cs = null;
		try {
			cs = PostDetailTable.getInstance().queryByTid(tid);
			if (cs != null && cs.moveToFirst()) {
				PostModel post = new PostModel();
				post.tid = PostDetailTable.getTid(cs);
				post.position = PostDetailTable.getPosition(cs);
				post.lastTop = PostDetailTable.getTop(cs);
				return post;
			}
		} finally {
			if (cs != null) {
				cs.close();
				cs = null;
			}
		}
		return null;
	}

	public List<PostModel> getAllPosts() {
		// The same list object is returned each time, so an earlier result changes when
		// getAllPosts runs again.
		posts.clear();
		Cursor cs = null;
		try {
			cs = PostDetailTable.getInstance().queryAll2();
			if (cs != null && cs.moveToFirst()) {
				do {
					PostModel post = new PostModel();
					post.tid = PostDetailTable.getTid(cs);
					post.position = PostDetailTable.getPosition(cs);
					post.lastTop = PostDetailTable.getTop(cs);
					posts.add(post);
				} while (cs.moveToNext());
			}
		} finally {
			if (cs != null) {
				cs.close();
				cs = null;
			}
		}
		return posts;
	}

	public void updatePost(PostModel post) {
		PostDetailTable.getInstance().update(post);
	}
}
