/*
 * Exposes the views of the photo picker fragment's layout: two lists, an included empty-state
 * binding, a bottom bar and two text views. It also holds two bindable values, a PhotoFragment and
 * a click listener, whose setters a subclass implements. The static factories create or attach the
 * binding for R.layout.fragment_photo. The short forms pass DataBindingUtil's default component on
 * to the deprecated forms.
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
import com.mivara.client.ui.fragment.PhotoFragment;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    /**
     * Included empty-state binding, received through the constructor like the views.
     */
    @NonNull
    public final LayoutEmptyBinding emptyLayout;
    @NonNull
    public final ImageView folderImage;
    /**
     * Two separate RecyclerView references, one for photos and one for folders, each fixed at
     * construction.
     */
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final RecyclerView folderList;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final BrandTextView confirmText;
    @NonNull
    public final BrandTextView previewText;
    /**
     * Null until the subclass setter stores a fragment; getPhotoFragment returns the stored value
     * as is.
     */
    @Bindable
    protected PhotoFragment photoFragment;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Assigns each view to its final field in parameter order; a subclass must keep that order.
     */
    protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, LayoutEmptyBinding emptyLayout, ImageView folderImage, RecyclerView photoList, RecyclerView folderList, RelativeLayout bottomLayout, BrandTextView confirmText, BrandTextView previewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.emptyLayout = emptyLayout;
        this.folderImage = folderImage;
        this.photoList = photoList;
        this.folderList = folderList;
        this.bottomLayout = bottomLayout;
        this.confirmText = confirmText;
        this.previewText = previewText;
    }

    public abstract void setPhotoFragment(@Nullable PhotoFragment photoFragment);

    @Nullable
    public PhotoFragment getPhotoFragment() {
        return photoFragment;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the listener last stored by the subclass setter, or null if none has been
        // stored.
        return clickListener;
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and calls the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPhotoBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_photo and attaches to root only if attachToRoot is true.
        return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, leaving attachment to the caller.
        return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
    }

    @Deprecated
    public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for this layout id from the superclass and casts it to this class.
        return (FragmentPhotoBinding) bind(component, view, R.layout.fragment_photo);
    }
}
