/*
 * Binds the camera recording screen's layout to a click listener. The constructor maps the
 * inflated view tree into an array, hands the typed views to the superclass and marks everything
 * dirty. setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and, when bit 2 or 4 is
 * set, gives the same listener to the back, flash, switch and record buttons. The camera fragment
 * reference is stored without marking anything dirty, so it drives no view update.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.CameraFragment;
import com.mivara.client.ui.widget.VideoViewFull;
import com.mivara.media.ffmpeg.widget.CameraView;
import com.mivara.media.ffmpeg.widget.ProgressView;

public class CameraFragmentBinding extends FragmentVideoRecorderBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Indices 5–8 are the views found by id, index 0 is the root, and the four buttons at
		// indices 1–4 have no id entry in this table.
		sViewsWithIds = new SparseIntArray ();
		sViewsWithIds.put (R.id.cameraView, 5);
		sViewsWithIds.put (R.id.progressView, 6);
		sViewsWithIds.put (R.id.videoView, 7);
		sViewsWithIds.put (R.id.take, 8);
	}

	/**
	 * Starts at -1 so every bit is set and hasPendingBindings reports true before the first pass;
	 * bit 2 means the click listener changed and bit 4 means a full invalidation.
	 */
	private long mDirtyFlags = -1L;

	public CameraFragmentBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 is the size of the returned array: the root plus eight child views, matching the
		// highest index 8.
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private CameraFragmentBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super (bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]
			, (ImageView) bindings[3], (ImageView) bindings[4], (CameraView) bindings[5]
			, (ProgressView) bindings[6], (ImageView) bindings[8], (VideoViewFull) bindings[7]);
		backButton.setTag (null);
		flashButton.setTag (null);
		switchButton.setTag (null);
		recordButton.setTag (null);
		mRoot = (RelativeLayout) bindings[0];
		mRoot.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		boolean handle = true;
		switch (variableId) {
			// Unknown ids fall through to default and return false; a value of the wrong type for
			// a known id throws ClassCastException at the cast.
			case 28:
				setCameraFragment ((CameraFragment) variable);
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
			// This assigns rather than ORs, and 4 alone is enough because executeBindings tests
			// the mask 6, so a full invalidation still reinstalls the listeners.
			mDirtyFlags = 4L;
		}
		requestRebind ();
	}

	@Override
	public void setCameraFragment (@Nullable CameraFragment cameraFragment) {
		this.cameraFragment = cameraFragment;
	}

	@Override
	public void setClickListener (@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged (36);
		super.requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings () {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener clickListener = this.clickListener;

		// Mask 6 covers bit 2 (listener set) and bit 4 (invalidateAll); for example, right after
		// construction the flags are 4, 4 & 6 = 4, so all four buttons receive the current
		// listener, which may be null.
		if ((dirtyFlags & 6L) != 0) {
			this.backButton.setOnClickListener (clickListener);
			this.flashButton.setOnClickListener (clickListener);
			this.switchButton.setOnClickListener (clickListener);
			this.recordButton.setOnClickListener (clickListener);
		}
	}

	@NonNull
	private final RelativeLayout mRoot;
}
