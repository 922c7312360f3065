/*
 * Binds a dialog-style item whose two tagged text views forward clicks to a BaseDialog.
 * setOpenInfo stores the dialog, sets bit 1 and requests a rebind. executeBindings snapshots and
 * clears the flags, and when bit 1 or 2 is set it points two reusable listener objects at the
 * current dialog and installs them on the title and content views. A null dialog leaves both
 * listeners null, which clears the views' click handlers.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public class MessageItemBinding extends DialogOpenInfoBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray ();
		// Only index 3 is found by id; indices 1 and 2 are the text views whose tags the
		// constructor clears after mapping.
		sViewsWithIds.put (R.id.title, 3);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mRoot;

	public MessageItemBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private MessageItemBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super (bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]
			, (BrandTextView) bindings[3]);
		titleText.setTag (null);
		mRoot = (LinearLayout) bindings[0];
		mRoot.setTag (null);
		contentText.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		boolean handle = true;
		switch (variableId) {

			case 9:
				setOpenInfo ((BaseDialog) variable);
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
			// Bit 2 is the full-invalidation flag and bit 1 the dialog change; both fall inside
			// the mask 3 tested in executeBindings.
			mDirtyFlags = 2L;
		}
		requestRebind ();
	}

	@Override
	public void setOpenInfo (@Nullable BaseDialog openInfo) {
		this.openInfo = openInfo;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		// Property id 9 is announced before the rebind request, the same id that setVariable
		// routes here.
		notifyPropertyChanged (9);
		super.requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings () {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		BaseDialog openInfo = this.openInfo;
		FirstClickListener firstClickListener = null;
		MessageItemBinding.SecondClickListener secondClickListener = null;

		// Example: after setOpenInfo(d) the snapshot is 1, and 1 & 3 = 1, so the listeners are
		// created on first use, bound to d and installed; a later setOpenInfo(null) yields null
		// for both and the views lose their handlers.
		if ((dirtyFlags & 3L) != 0L) {
			if (openInfo != null) {
				// The listener objects are created once and then retargeted through setItem, so
				// repeated rebinds allocate nothing new.
				if (mFirstListener == null) {
					mFirstListener = new FirstClickListener ();
				}
				firstClickListener = mFirstListener.setItem (openInfo);
				if (mSecondListener == null) {
					mSecondListener = new MessageItemBinding.SecondClickListener ();
				}
				secondClickListener = mSecondListener.setItem (openInfo);
			}
		}
		if ((dirtyFlags & 3L) != 0L) {
			this.titleText.setOnClickListener (firstClickListener);
			this.contentText.setOnClickListener (secondClickListener);
		}
	}

	private FirstClickListener mFirstListener;
	private MessageItemBinding.SecondClickListener mSecondListener;

	/**
	 * Forwards a click to the item's onTitleClick; executeBindings installs it on titleText.
	 */
	public static class FirstClickListener implements android.view.View.OnClickListener {
		private BaseDialog mItem;

		public FirstClickListener setItem (BaseDialog item) {
			mItem = item;
			// Returning null for a null item lets the caller install no listener at all rather
			// than one holding a null item.
			return (item == null) ? null : this;
		}

		public void onClick (android.view.View arg0) {
			mItem.onTitleClick (arg0);
		}
	}

	/**
	 * Follows the same pattern as FirstClickListener but forwards to onContentClick;
	 * executeBindings installs it on contentText.
	 */
	public static class SecondClickListener implements android.view.View.OnClickListener {
		private BaseDialog mItem;

		public SecondClickListener setItem (BaseDialog item) {
			mItem = item;
			return (item == null) ? null : this;
		}

		public void onClick (android.view.View arg0) {
			mItem.onContentClick (arg0);
		}
	}
}
