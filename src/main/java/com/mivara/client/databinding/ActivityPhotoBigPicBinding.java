/*
 * Holds the views of the activity_photo_big_pic layout, including an image, a recycler list, a tag
 * view and a PicViewPager, plus two bindable values: a click listener and the PhotoBigPicActivity
 * the layout reads from. The static inflate overloads build a new tree from
 * R.layout.activity_photo_big_pic, and bind wraps an existing root of that layout. Both cast the
 * superclass result to this type. The views are fixed once constructed, and the two bindable
 * fields are the only state that changes afterwards.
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
import com.mivara.client.ui.activity.PhotoBigPicActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.PicViewPager;

/**
 * Binding for the {@code activity_photo_big_pic} layout.
 */
public abstract class ActivityPhotoBigPicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final BrandTextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final BrandTextView subtitleView;
    @NonNull
    public final ColorTagView tagView;
    @NonNull
    public final PicViewPager pager;
    @Bindable
    protected android.view.View.OnClickListener clickHandler;
    /**
     * Null until setActivity runs. Because this is a strong reference, the binding keeps the
     * activity alive for as long as the binding itself is reachable.
     */
    @Bindable
    protected PhotoBigPicActivity activity;

    /**
     * Java requires the super call first; it sets up the root and component before the seven view
     * references are stored.
     */
    protected ActivityPhotoBigPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , BrandTextView titleView
        , RecyclerView recyclerView
        , RelativeLayout container
        , BrandTextView subtitleView
        , ColorTagView tagView
        , PicViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
        this.pager = pager;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    public abstract void setActivity(@Nullable PhotoBigPicActivity activity);

    @Nullable
    public PhotoBigPicActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityPhotoBigPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoBigPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() can be null when no default component has been
        // set. A null component is passed on to inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoBigPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPhotoBigPicBinding)inflateInternal(inflater, R.layout.activity_photo_big_pic, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoBigPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPhotoBigPicBinding)inflateInternal(inflater, R.layout.activity_photo_big_pic, null, false, bindingComponent);
    }

    public static ActivityPhotoBigPicBinding bind(@NonNull View view) {
        // The binding is looked up by R.layout.activity_photo_big_pic, so view should be the root
        // of that layout, not one of its children.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoBigPicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPhotoBigPicBinding)bind(bindingComponent, view, R.layout.activity_photo_big_pic);
    }
}
