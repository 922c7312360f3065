/*
 * Gives typed access to the views of the activity_bind_wx_and_wb layout and declares two bindable
 * variables, an activity and a HeadeTitle, whose setters a concrete subclass must implement.
 * Callers get an instance from the static inflate overloads, which inflate the layout, or from
 * bind, which wraps a view that is already inflated. Each overload without a component argument
 * passes DataBindingUtil's default component to its twin that takes one. The getters only read the
 * protected fields, so they return whatever the subclass setters stored, or null before any call.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.HeadeTitle;
import com.mivara.client.ui.activity.BindWxAndWbActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class BindWxAndWbBinding2 extends ViewDataBinding {
    /**
     * Returned by getActivity and assigned only by a subclass's setActivity; null until then.
     */
    @android.databinding.Bindable
    protected BindWxAndWbActivity activity;
    @android.databinding.Bindable
    protected HeadeTitle headeTitle;

    /**
     * Takes views that the subclass has already located in the inflated layout and stores them in
     * the public final fields; _localFieldCount goes to ViewDataBinding as the number of observed
     * local fields.
     */
    protected BindWxAndWbBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
        BrandTextView textView1, BrandTextView textView2, BrandTextView textView3,
        ImageView imageView1, BrandTextView textView4, ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.textView4 = textView4;
        this.imageView2 = imageView2;
    }
    @NonNull
    public static BindWxAndWbBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so all four inflate paths end in inflateInternal
        // with this same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindWxAndWbBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true; the cast succeeds only if the library maps this layout to a subclass of this type
        // and throws ClassCastException otherwise.
        return (BindWxAndWbBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_wx_and_wb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindWxAndWbBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindWxAndWbBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the returned root has no parent, and no parent layout
        // params are applied while it is inflated.
        return (BindWxAndWbBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_wx_and_wb, null, false, bindingComponent);
    }
    public static BindWxAndWbBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindWxAndWbBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or finds the binding for a view already inflated from this layout; the cast has
        // the same precondition as in inflate.
        return (BindWxAndWbBinding2)bind(bindingComponent, view, R.layout.activity_bind_wx_and_wb);
    }
    /**
     * Abstract so the subclass can record the change for a rebind as well as store the field.
     */
    public abstract void setActivity(@Nullable BindWxAndWbActivity activity);
    @Nullable
    public BindWxAndWbActivity getActivity() {
        return activity;
    }
    public abstract void setHeadeTitle(@Nullable HeadeTitle headeTitle);
    @Nullable
    public HeadeTitle getHeadeTitle() {
        return headeTitle;
    }
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final BrandTextView textView1;
    @NonNull
    public final BrandTextView textView2;
    @NonNull
    public final BrandTextView textView3;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final BrandTextView textView4;
    @NonNull
    public final ImageView imageView2;
}
