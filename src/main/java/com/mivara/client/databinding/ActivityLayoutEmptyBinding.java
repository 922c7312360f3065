/*
 * Typed view holder for the activity_layout_empty layout, exposing its image, its message text and
 * its outer LinearLayout; it declares no bindable variable. The static inflate methods create the
 * layout, and the bind methods wrap a view tree that already exists. Each shorter overload
 * supplies the default binding component and delegates to the longer one, which calls the data
 * binding library with this layout's id.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityLayoutEmptyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final BrandTextView emptyMessage;
    @NonNull
    public final LinearLayout llEmpty;

    /**
     * The subclass passes the views in this order; llEmpty is the layout's outermost view.
     */
    protected ActivityLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView emptyImage, BrandTextView emptyMessage, LinearLayout llEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
        this.llEmpty = llEmpty;
    }

    @NonNull
    public static ActivityLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLayoutEmptyBinding>inflateInternal(inflater, R.layout.activity_layout_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and never attaches, leaving the caller to place the returned view.
        return ViewDataBinding.<ActivityLayoutEmptyBinding>inflateInternal(inflater, R.layout.activity_layout_empty, null, false, component);
    }

    @NonNull
    public static ActivityLayoutEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The library uses the layout id to choose the binding for the given view, and the result
        // is cast to this type.
        return (ActivityLayoutEmptyBinding) bind(component, view, R.layout.activity_layout_empty);
    }
}
