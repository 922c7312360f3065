/*
 * Declares the abstract binding type for the exchange activity layout. It exposes the container
 * frame and a bindable activity reference, and leaves setActivity to the concrete subclass. Its
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for the same layout resource, and the cast on each result relies on the
 * data binding library returning a binding of this type for that layout.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyExchangeActivity;

public abstract class MyExchangeActivityBinding extends ViewDataBinding {
	/**
	 * Protected so the concrete subclass can assign it from setActivity; getActivity returns
	 * whatever was last stored.
	 */
	@Bindable
	protected MyExchangeActivity mActivity;

	@NonNull
	public final FrameLayout mContainer;

	protected MyExchangeActivityBinding (Object bindingComponent, View root, int localFieldId , FrameLayout container) {
		super (bindingComponent, root, localFieldId);
		this.mContainer = container;
	}

	public abstract void setActivity (@Nullable MyExchangeActivity activity);

	@Nullable
	public MyExchangeActivity getActivity () {
		return mActivity;
	}

	@NonNull
	public static MyExchangeActivityBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Takes the default component from DataBindingUtil so callers need not pass one.
		return inflate (inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	@NonNull
	public static MyExchangeActivityBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (MyExchangeActivityBinding) ViewDataBinding.inflateInternal (inflater, R.layout.activity_deyi_vallet, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static MyExchangeActivityBinding inflate (@NonNull LayoutInflater inflater) {
		// Inflates without a parent: root is null and attachToRoot is false, so the view is not
		// added to any group.
		return inflate (inflater, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	@NonNull
	public static MyExchangeActivityBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (MyExchangeActivityBinding) ViewDataBinding.inflateInternal (inflater, R.layout.activity_deyi_vallet, null, false, bindingComponent);
	}

	public static MyExchangeActivityBinding bind (@NonNull View view) {
		return bind (view, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	public static MyExchangeActivityBinding bind (@NonNull View view, @Nullable Object bindingComponent) {
		// The library resolves the binding by this layout id before the result is cast, so the
		// view is expected to come from that layout.
		return (MyExchangeActivityBinding) ViewDataBinding.bind (bindingComponent, view, R.layout.activity_deyi_vallet);
	}
}
