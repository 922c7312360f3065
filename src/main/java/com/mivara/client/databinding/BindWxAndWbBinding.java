/*
 * Gives typed access to the views of the dialog_bind_wx_and_wb layout through Android data
 * binding. Every static inflate or bind overload ends in a base ViewDataBinding helper called with
 * that layout id, and its result is cast to this type. The four text views are handed in once
 * through the constructor and kept in final fields. There are no layout variables to set, so after
 * inflation callers only read the view fields.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class BindWxAndWbBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView textView1;
    @NonNull
    public final BrandTextView textView2;
    @NonNull
    public final BrandTextView textView3;
    @NonNull
    public final BrandTextView textView4;
    /**
     * The views arrive already found in the inflated hierarchy, in the same order as the fields.
     * _localFieldCount is passed unchanged to the ViewDataBinding constructor.
     */
    protected BindWxAndWbBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandTextView textView1, BrandTextView textView2, BrandTextView textView3, BrandTextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
    @NonNull
    public static BindWxAndWbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, which stays null unless one was
        // set, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindWxAndWbBinding inflate(@NonNull LayoutInflater inflater) {
        // Example trace: inflate(inflater) calls inflate(inflater, defaultComponent), which calls
        // inflateInternal with a null root and attachToRoot false, so the returned root view has
        // no parent yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindWxAndWbBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With a null root, nothing is
        // attached and no parent layout params apply.
        return (BindWxAndWbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_wx_and_wb, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static BindWxAndWbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 return (BindWxAndWbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_wx_and_wb, null, false, component); 
 }
 public static BindWxAndWbBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindWxAndWbBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a dialog_bind_wx_and_wb inflation, because that
        // layout id is what makes the cast to this type hold.
        return (BindWxAndWbBinding)bind(component, view, R.layout.dialog_bind_wx_and_wb);
    }
}
