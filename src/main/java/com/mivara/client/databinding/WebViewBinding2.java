/*
 * Binds a layout holding a single WebView under a LinearLayout root. The constructor gives the web
 * view to the superclass, clears the root's tag and invalidates. No variable is stored and
 * executeBindings only clears the dirty flag, so this binding never writes to the web view.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.mivara.client.R;

public class WebViewBinding2 extends WebViewBinding {
	@Nullable
	private static final   ViewDataBinding.IncludedLayouts   sIncludes;
	@Nullable
	private static final   SparseIntArray      sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray ();
		sViewsWithIds.put (R.id.webview, 1);
	}

	private long mDirtyFlags = -1L;
	/**
	 * 构造方法
	 */
	public WebViewBinding2 (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Array size 2 holds the root at index 0 and the web view at index 1 from the id table.
		this (bindingComponent, root, ViewDataBinding
			.mapBindings (bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private WebViewBinding2 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super (bindingComponent, root, 0, (WebView) bindings[1]);
		mRoot = (LinearLayout) bindings[0];
		mRoot.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		// Accepts every id and returns true without keeping the value.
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
			// Bit 1 marks a pending pass until executeBindings resets the flags.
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
