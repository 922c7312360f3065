/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, so the binding carries no
 * variables and updates nothing. The constructor maps the single root, clears its tag and
 * invalidates. The dirty flags only track whether a pass is pending, and executeBindings merely
 * resets them.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ConstraintContentBinding extends FragmentHomeDynamicBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// With no includes and no id lookups, mapBindings below is asked for an array of one
		// element, the root.
		sViewsWithIds = null;
	}

	private long mDirtyFlags  = -1L;
	@NonNull
	private final ConstraintLayout mRoot;

	public ConstraintContentBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private ConstraintContentBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super (bindingComponent, root, 0);
		mRoot = (ConstraintLayout) bindings[0];
		mRoot.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		// Reports every id as handled even though nothing is stored, so a caller setting any
		// variable gets true.
		return true;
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
			// Bit 1 is the only flag; it stays set until the next executeBindings clears it.
			mDirtyFlags = 1L;
		}
		requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings () {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
