/*
 * Binds a list item layout with a root, a title and a subtitle, plus one bindable BkListActivity
 * whose setter a subclass implements. The static factories inflate or bind
 * R.layout.item_home_child_industry_three. The short forms supply DataBindingUtil's default
 * component, and getActivity returns whatever the setter last stored.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.BkListActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ItemHomeChildIndustryThreeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final BrandTextView titleText;
    @NonNull
    public final BrandTextView subtitleText;
    /**
     * Null until setActivity in a subclass stores a value.
     */
    @Bindable
    protected BkListActivity activity;

    /**
     * Stores the three views in final fields in parameter order.
     */
    protected ItemHomeChildIndustryThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, BrandTextView titleText, BrandTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setActivity(@Nullable BkListActivity activity);

    @Nullable
    public BkListActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ItemHomeChildIndustryThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and calls the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeChildIndustryThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the item.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeChildIndustryThreeBinding bind(@NonNull View view) {
        // Wraps an already inflated item view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeChildIndustryThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ItemHomeChildIndustryThreeBinding>inflateInternal(inflater, R.layout.item_home_child_industry_three, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemHomeChildIndustryThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the item view comes back detached.
        return ViewDataBinding.<ItemHomeChildIndustryThreeBinding>inflateInternal(inflater, R.layout.item_home_child_industry_three, null, false, component);
    }

    @Deprecated
    public static ItemHomeChildIndustryThreeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the superclass finds for this layout id to this class.
        return (ItemHomeChildIndustryThreeBinding)bind(component, view, R.layout.item_home_child_industry_three);
    }
}
