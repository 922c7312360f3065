/*
 * Binds the home screen layout, a LinearLayout root holding one FrameLayout looked up by id, to a
 * HomeFragment and a click listener. The constructor passes the frame to the superclass, clears
 * the root's tag and invalidates. Both setters only store their value, with no dirty bit and no
 * rebind request, and executeBindings just clears the flags, so neither value reaches any view
 * from this class.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.HomeFragment;

public class HomeFragmentBinding extends ActivityYitaoMoveListBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts   sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray ();
		// The frame goes to index 1; the array size 2 below covers it plus the root at index 0.
		sViewsWithIds.put (R.id.frame_layout, 1);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mRoot;

	public HomeFragmentBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private HomeFragmentBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super (bindingComponent, root, 0, (FrameLayout) bindings[1]);
		mRoot = (LinearLayout) bindings[0];
		mRoot.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		boolean handle = true;
		switch (variableId) {
			// Ids 9 and 36 route to the two setters and any other id returns false; a value of the
			// wrong type throws ClassCastException at the cast.
			case 9:
				setHomeFragment ((HomeFragment) variable);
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
			return false;
		}
	}

	@Override
	public void invalidateAll () {
		synchronized (this) {
			// 4 marks a full invalidation; hasPendingBindings stays true until executeBindings
			// resets the flags to 0.
			mDirtyFlags = 4L;
		}
		requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setHomeFragment (@Nullable HomeFragment HomeFragment) {
		this.homeFragment = HomeFragment;
	}

	@Override
	public void setClickListener (@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected void executeBindings () {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
