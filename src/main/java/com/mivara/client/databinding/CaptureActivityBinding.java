/*
 * Connects the QR scan layout's views to its superclass fields and holds the capture activity
 * reference, but performs no view updates. The constructor maps the tree, clears the top bar's tag
 * and invalidates, while executeBindings only clears the dirty flags because it reads no variable.
 * setActivity stores the activity without setting any flag, so it schedules nothing.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.CaptureActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class CaptureActivityBinding extends QrScanBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Six child views are looked up by id at indices 1–6; index 0 is the root, which is passed
		// on as the top bar.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put (R.id.capture_preview, 1);
		sViewsWithIds.put (R.id.capture_crop_layout, 2);
		sViewsWithIds.put (R.id.capture_scan_line, 3);
		sViewsWithIds.put (R.id.textView1, 4);
		sViewsWithIds.put (R.id.btn_sg, 5);
		sViewsWithIds.put (R.id.btn_image, 6);
	}

	/**
	 * -1 keeps hasPendingBindings true until the first executeBindings; after that only
	 * invalidateAll makes it dirty again, with bit 2.
	 */
	private long mDirtyFlags = -1L;

	public CaptureActivityBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private CaptureActivityBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, so the indices arrive as 6, 5, 0, 2, 1,
		// 3, 4 rather than in sequence.
		super (bindingComponent, root, 0, (BrandTextView) bindings[6], (BrandTextView) bindings[5]
			, (RelativeLayout) bindings[0], (RelativeLayout) bindings[2], (SurfaceView) bindings[1]
			, (ImageView) bindings[3], (TextView) bindings[4]);
		topBar.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		boolean handle = true;
		switch (variableId) {
			// Variable id 6 is the only one accepted; any other id returns false and leaves state
			// unchanged.
			case 6:
				setActivity ((CaptureActivity) variable);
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
			mDirtyFlags = 2L;
		}
		requestRebind ();
	}

	@Override
	public void setActivity (@Nullable CaptureActivity activity) {
		this.activity = activity;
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
