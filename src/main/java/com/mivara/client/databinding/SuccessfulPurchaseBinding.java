/*
 * Gives typed access to the activity_successful_purchase layout's image view and RecyclerView. It
 * also declares one layout variable, a View.OnClickListener, with an abstract setter and a getter
 * that returns the field. Callers obtain an instance through the static factories, which use base
 * ViewDataBinding helpers with this layout id and cast the result, and then supply the listener.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;

public abstract class SuccessfulPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Only the two views are constructor arguments; the listener is not, and has to be supplied
     * after construction.
     */
    protected SuccessfulPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract, so the concrete instance returned by the factories provides the body. The
     * annotation permits null.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @NonNull
    public static SuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: a null root, attachToRoot false and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked @Deprecated. attachToRoot true adds the new view to root; otherwise root only
        // supplies layout params.
        return (SuccessfulPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_successful_purchase, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static SuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Fixes root to null and attachToRoot to false, and casts the binding made for
 // R.layout.activity_successful_purchase.
 return (SuccessfulPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_successful_purchase, null, false, component); 
 }
 public static SuccessfulPurchaseBinding bind(@NonNull View view){
        // Binds an already inflated view rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SuccessfulPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_successful_purchase inflation for the cast to
        // succeed.
        return (SuccessfulPurchaseBinding)bind(component, view, R.layout.activity_successful_purchase);
    }
}
