/*
 * Gives typed access to the seventeen views of the activity_fast_post layout, one of which is the
 * binding of an included layout, and declares four bindable variables: a click listener and three
 * booleans. The concrete subclass implements each setter, while the getters only read the
 * protected fields, so each boolean reads false and the listener null until a setter stores a
 * value. Instances come from the inflate overloads, which inflate the layout, or from bind, which
 * wraps an existing view; the overloads without a component pass DataBindingUtil's default
 * component on.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FastPostBinding extends ViewDataBinding {
    /**
     * May be null; getClickListener returns it as stored.
     */
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;
    /**
     * Java's default of false holds until a subclass setter assigns it.
     */
    @android.databinding.Bindable
    protected boolean isTouchDown;
    @android.databinding.Bindable
    protected boolean isShowVideo;
    @android.databinding.Bindable
    protected boolean isPost;

    /**
     * Stores the views located by the subclass; richAddressBottom is itself a binding, so the
     * views of that included layout are reached through it rather than through fields here.
     */
    protected FastPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout1, RelativeLayout relativeLayout1, ImageButton imageButton1,
        FrameLayout frameLayout2, ImageView imageView1, BrandEditText editText1,
        ImageView imageView2, ImageView imageView3, ImageButton imageButton2, ImageView imageView4,
        LinearLayout linearLayout, RichAddressBottomBinding richAddressBottom,
        RelativeLayout relativeLayout2, RecyclerView recyclerView1, BrandEditText editText2,
        RecyclerView recyclerView2, BrandTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout1 = frameLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.imageButton1 = imageButton1;
        this.frameLayout2 = frameLayout2;
        this.imageView1 = imageView1;
        this.editText1 = editText1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageButton2 = imageButton2;
        this.imageView4 = imageView4;
        this.linearLayout = linearLayout;
        this.richAddressBottom = richAddressBottom;
        this.relativeLayout2 = relativeLayout2;
        this.recyclerView1 = recyclerView1;
        this.editText2 = editText2;
        this.recyclerView2 = recyclerView2;
        this.textView = textView;
    }
    @NonNull
    public static FastPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so each inflate path reaches inflateInternal with
        // the activity_fast_post layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FastPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal attaches the inflated tree to root only when attachToRoot is true; the
        // cast throws ClassCastException unless the library maps this layout to a subclass of this
        // type.
        return (FastPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fast_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FastPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FastPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false leave the returned root without a parent, so no parent layout
        // params are applied.
        return (FastPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fast_post, null, false, bindingComponent);
    }
    public static FastPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FastPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or finds the binding for a view already inflated from activity_fast_post; the
        // cast has the same precondition as inflate.
        return (FastPostBinding)bind(bindingComponent, view, R.layout.activity_fast_post);
    }
    /**
     * The getter below returns isTouchDown, not the isPost this setter stores.
     */
    public abstract void setIsPost(boolean isPost);
    /**
     * Returns the isTouchDown field as last stored, false by default.
     */
    public boolean getIsTouchDown() {
        return isTouchDown;
    }
    /**
     * This setIsShowVideo belongs to the binding, not to any View, so calling it changes no view until
     * the subclass binds it.
     */
    public abstract void setIsShowVideo(boolean isShowVideo);
    /**
     * Returns the stored field only; it reports the last value passed to a subclass setter, not
     * what any view shows.
     */
    public boolean getIsShowVideo() {
        return isShowVideo;
    }
    /**
     * Abstract so the subclass can record the change for a rebind as well as store the field.
     */
    public abstract void setIsTouchDown(boolean isTouchDown);
    /**
     * Returns the isPost field, false until a subclass setter assigns it.
     */
    public boolean getIsPost() {
        return isPost;
    }
    /**
     * Accepts null; whether a view then drops its listener depends on how the subclass binds it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final ImageButton imageButton1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final BrandEditText editText1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Holds the binding of the included layout, not a View.
     */
    @NonNull
    public final RichAddressBottomBinding richAddressBottom;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final BrandEditText editText2;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final BrandTextView textView;
}
