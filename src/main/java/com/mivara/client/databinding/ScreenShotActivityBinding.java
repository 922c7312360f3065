/*
 * Binds the activity_screen_shot layout, giving typed fields for two LinearLayouts, three
 * ImageViews, two RelativeLayouts and eight BrandTextViews, plus one bindable click listener. The
 * inflate methods build the view tree from that layout, and the bind methods wrap one already
 * inflated from it; every path calls ViewDataBinding and casts the result to this type. The
 * fifteen view fields are final and filled once by the constructor. The click listener is written
 * only through the abstract setClickListener of a concrete subclass, and getClickListener returns
 * whatever that setter left in the protected field, or null if it has not run.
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

public abstract class ScreenShotActivityBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.ImageView ivA;
    @NonNull
    public final android.widget.ImageView ivB;
    @NonNull
    public final android.widget.ImageView ivC;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvA;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvB;
    @NonNull
    public final android.widget.RelativeLayout rlFooter;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvC;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvD;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvE;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvF;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvG;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvH;
    /**
     * Null until setClickListener runs in a subclass; the Nullable setter parameter lets callers
     * pass null as well.
     */
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * The fifteen view arguments map one-to-one onto the fields in declaration order; eight of
     * them are BrandTextView, so an order slip would compile and bind text to the wrong view.
     */
    protected ScreenShotActivityBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llRoot
        , android.widget.ImageView ivA
        , android.widget.ImageView ivB
        , android.widget.ImageView ivC
        , android.widget.LinearLayout llContainer
        , android.widget.RelativeLayout rlBottom
        , com.mivara.client.ui.widget.BrandTextView tvA
        , com.mivara.client.ui.widget.BrandTextView tvB
        , android.widget.RelativeLayout rlFooter
        , com.mivara.client.ui.widget.BrandTextView tvC
        , com.mivara.client.ui.widget.BrandTextView tvD
        , com.mivara.client.ui.widget.BrandTextView tvE
        , com.mivara.client.ui.widget.BrandTextView tvF
        , com.mivara.client.ui.widget.BrandTextView tvG
        , com.mivara.client.ui.widget.BrandTextView tvH
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.ivA = ivA;
        this.ivB = ivB;
        this.ivC = ivC;
        this.llContainer = llContainer;
        this.rlBottom = rlBottom;
        this.tvA = tvA;
        this.tvB = tvB;
        this.rlFooter = rlFooter;
        this.tvC = tvC;
        this.tvD = tvD;
        this.tvE = tvE;
        this.tvF = tvF;
        this.tvG = tvG;
        this.tvH = tvH;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * Takes the default component from DataBindingUtil, which is null unless one was registered,
     * and delegates to the four-argument overload.
     */
    @NonNull
    public static ScreenShotActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ScreenShotActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ScreenShotActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_shot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenShotActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ScreenShotActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ScreenShotActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_shot, null, false, bindingComponent);
    }
    /**
     * For a tree already inflated from activity_screen_shot; no new views are created.
     */
    public static ScreenShotActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScreenShotActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ScreenShotActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_screen_shot);
    }
}
