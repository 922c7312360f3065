/*
 * Binds the search result screen: an included top search bar at index 1 inside the root, plus
 * tabs, a choose row, counters and a view pager found by id. The search bar binding is observed as
 * local field 0, so its changes set bit 1, while invalidateAll sets bit 4. executeBindings writes
 * nothing into views itself; it clears the flags and runs the search bar's pending bindings.
 * setActivity only stores the activity, and invalidation, pending checks and the lifecycle owner
 * are forwarded to the search bar.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.SearchResultActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class SearchResultActivityBinding extends SearchResultBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts (8);
		// The include belongs to the root at index 0 and its binding lands at index 1; the table
		// size 8 matches the mapBindings array.
		sIncludes.setIncludes (0, new String[]{"layout_top_search"}, new int[]{1}, new int[]{R.layout
			.layout_top_search});
		sViewsWithIds = new SparseIntArray ();
		sViewsWithIds.put (R.id.tab_layout, 2);
		sViewsWithIds.put (R.id.rl_choose, 3);
		sViewsWithIds.put (R.id.num_post, 4);
		sViewsWithIds.put (R.id.choose, 5);
		sViewsWithIds.put (R.id.relativity, 6);
		sViewsWithIds.put (R.id.view_pager, 7);
	}

	private long mDirtyFlags = -1L;

	public SearchResultActivityBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private SearchResultActivityBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 is the count of observed local fields; the arguments follow the superclass parameter
		// order, not the index order.
		super (bindingComponent, root, 1, (BrandTextView) bindings[5], (RelativeLayout) bindings[0]
			, (LayoutTopSearchBinding) bindings[1], (BrandTextView) bindings[4]
			, (BrandTextView) bindings[6], (RelativeLayout) bindings[3]
			, (SlidingTabLayout) bindings[2], (ViewPager) bindings[7]);
		searchBarLayout.setTag (null);
		// Registers the search bar as a child binding so its rebind requests are handled through
		// this binding.
		setContainedBinding (searchBar);
		setRootTag (root);
		invalidateAll ();
	}

	private boolean onChangeViewModel (LayoutTopSearchBinding ViewModel, int fieldId) {
		switch (fieldId) {
			// Only field id 0 marks this binding dirty; other ids return false.
			case 0:
				synchronized (this) {
					mDirtyFlags |= 1L;
				}
				return true;
		}
		return false;
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		boolean handle = true;
		switch (variableId) {
			// Variable id 42 is the only one accepted; a value that is not a SearchResultActivity
			// throws ClassCastException.
			case 42:
				setActivity ((SearchResultActivity) variable);
				break;

			default:
				handle = false;
		}
		return handle;
	}

	@Override
	public boolean hasPendingBindings () {
		synchronized (this) {
			if (mDirtyFlags != 0L) return true;
		}
		// Checked outside the lock, so the child's own pending state is also reported.
		if (searchBar.hasPendingBindings ()) return true;
		return false;
	}

	@Override
	public void invalidateAll () {
		synchronized (this) {
			// 4 marks a full invalidation, and the search bar is invalidated alongside.
			mDirtyFlags = 4L;
		}
		searchBar.invalidateAll ();
		requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModel ((LayoutTopSearchBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setActivity (@Nullable SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void executeBindings () {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		// Runs even when no flag was set, so search bar changes are applied in the same pass.
		ViewDataBinding.executeBindingsOn (searchBar);
	}

	@Override
	public void setLifecycleOwner (@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner (lifecycleOwner);
		searchBar.setLifecycleOwner (lifecycleOwner);
	}
}
