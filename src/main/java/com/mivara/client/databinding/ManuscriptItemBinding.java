/*
 * Binds a manuscript list item: a LinearLayout root with an image, a colored tag view and four
 * text views, all found by id. The constructor hands these views to the superclass, clears the
 * root's tag and invalidates. No variable is ever stored and executeBindings only clears the dirty
 * flags, so this class itself writes nothing into those views.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public class ManuscriptItemBinding extends ItemManuscriptManagementBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray ();
		// Indices 1–6 are fixed by this table and the constructor reads them back by the same
		// numbers, so changing one entry means changing the matching cast.
		sViewsWithIds.put (R.id.iv_manuscript, 1);
		sViewsWithIds.put (R.id.tv_look, 2);
		sViewsWithIds.put (R.id.tv_manusc_detail, 3);
		sViewsWithIds.put (R.id.tv_time, 4);
		// 访问数量
		sViewsWithIds.put (R.id.tv_number_visitors, 5);
		// 回复数量
		sViewsWithIds.put (R.id.tv_reply_number, 6);
	}

	private long mDirtyFlags = -1L;

	public ManuscriptItemBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ManuscriptItemBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, which is why the indices run 1, 2, 3,
		// 5, 6 and then 4.
		super (bindingComponent, root, 0, (ImageView) bindings[1], (ColorTagView) bindings[2]
			, (BrandTextView) bindings[3], (BrandTextView) bindings[5], (BrandTextView) bindings[6]
			, (BrandTextView) bindings[4]);
		mRoot = (LinearLayout) bindings[0];
		mRoot.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		// Returns true for any id without storing the value.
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
			// Bit 1 is the only flag and just marks a pending pass.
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

	@NonNull
	private final LinearLayout mRoot;
}
