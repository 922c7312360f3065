/*
 * Binds the post screen: a LinearLayout root with a RelativeLayout that includes a message-count
 * title bar, plus a tab layout and view pager found by id. The title bar is a nested binding
 * observed as local field 0, so its changes set bit 1 here, while the click listener sets bit 4
 * and invalidateAll sets bit 8. executeBindings passes the listener into the title bar when bit 4
 * or 8 is set and then always runs the title bar's own pending bindings. Invalidation, pending
 * checks and the lifecycle owner are all forwarded to the title bar.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.PostFragment;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class PostFragmentBinding extends FragmentPostBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts   sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts (5);
		// The include sits inside the view at index 1 and its binding is stored at index 2, which
		// the constructor casts to ActivityMessageNumBinding.
		sIncludes.setIncludes (1, new String[]{"activity_message_num"}, new int[]{2}, new int[]{R.layout
			.activity_message_num});
		sViewsWithIds = new SparseIntArray ();
		sViewsWithIds.put (R.id.tabLayout, 3);
		sViewsWithIds.put (R.id.view_pager, 4);
	}

	private long mDirtyFlags = -1L;

	public PostFragmentBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private PostFragmentBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 is the number of observed local fields, the single one being the title bar binding.
		super (bindingComponent, root, 1, (ActivityMessageNumBinding) bindings[2]
			, (SlidingTabLayout) bindings[3], (ViewPager) bindings[4]);
		mRoot = (LinearLayout) bindings[0];
		mRoot.setTag (null);
		mRelativeRoot = (RelativeLayout) bindings[1];
		mRelativeRoot.setTag (null);
		// Registers the title bar as a child of this binding so its rebinds go through this one.
		setContainedBinding (titleBar);
		setRootTag (root);
		invalidateAll ();
	}

	private boolean onChangeNumBinding (ActivityMessageNumBinding ViewModel, int fieldId) {
		switch (fieldId) {
			// Field id 0 sets bit 1 and returns true to report the change as handled; any other id
			// is ignored.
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
			case 9:
				setPostFragment ((PostFragment) variable);
				break;

			case 36:
				setClickListener ((View.OnClickListener) variable);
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
		// Checked after leaving the lock, so a pending change in the title bar also counts as
		// pending here.
		if (titleBar.hasPendingBindings ()) return true;
		return false;
	}

	@Override
	public void invalidateAll () {
		synchronized (this) {
			mDirtyFlags = 8L;
		}
		// The title bar is invalidated too, so a full rebind refreshes both bindings.
		titleBar.invalidateAll ();
		requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeNumBinding ((ActivityMessageNumBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setPostFragment (@Nullable PostFragment PostFragment) {
		this.postFragment = PostFragment;
	}

	@Override
	public void setClickListener (@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			mDirtyFlags |= 4L;
		}
		notifyPropertyChanged (36);
		super.requestRebind ();
	}

	@Override
	protected void executeBindings () {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener clickListener = this.clickListener;

		// Mask 12 is bits 4 and 8, and bit 1 from the title bar lies outside it, so a title bar
		// change alone does not re-pass the listener. Example: the flags are 8 after construction,
		// 8 & 12 = 8, so the title bar gets the current listener.
		if ((dirtyFlags & 12L) != 0L) {
			this.titleBar.setClickListener (clickListener);
		}
		// Runs regardless of the flags, so the title bar's own pending work is done in the same
		// pass.
		ViewDataBinding.executeBindingsOn (titleBar);
	}

	@Override
	public void setLifecycleOwner (@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner (lifecycleOwner);
		titleBar.setLifecycleOwner (lifecycleOwner);
	}

	@NonNull
	private final LinearLayout       mRoot;
	@NonNull
	private final RelativeLayout mRelativeRoot;
}
