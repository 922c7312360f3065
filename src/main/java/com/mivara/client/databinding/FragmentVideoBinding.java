/*
 * Exposes the views of the video picker fragment's layout, one list with an included empty-state
 * binding and a bottom bar, plus two bindable values, a VideoFragment and a click listener. A
 * subclass supplies the setters, and the getters return what was stored last. The static factories
 * build or attach the binding for R.layout.fragment_video, and the short forms fill in
 * DataBindingUtil's default component.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.VideoFragment;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    /**
     * Included empty-state binding, passed in by the subclass and never reassigned.
     */
    @NonNull
    public final LayoutEmptyBinding emptyLayout;
    @NonNull
    public final RecyclerView videoList;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final BrandTextView confirmText;
    /**
     * Stays null until setVideoFragment in a subclass stores a value.
     */
    @Bindable
    protected VideoFragment videoFragment;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Copies the five views into final fields in parameter order.
     */
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, LayoutEmptyBinding emptyLayout, RecyclerView videoList, RelativeLayout bottomLayout, BrandTextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.emptyLayout = emptyLayout;
        this.videoList = videoList;
        this.bottomLayout = bottomLayout;
        this.confirmText = confirmText;
    }

    public abstract void setVideoFragment(@Nullable VideoFragment videoFragment);

    @Nullable
    public VideoFragment getVideoFragment() {
        return videoFragment;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the stored listener, or null before any setClickListener call.
        return clickListener;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_video and attaches to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated tree detached.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
    }

    @Deprecated
    public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the superclass returns for this layout id.
        return (FragmentVideoBinding) bind(component, view, R.layout.fragment_video);
    }
}
