/*
 * Holds the cover image, play icon, loading bar, container and VideoView of the
 * activity_video_play layout, plus a bindable VideoPlayActivity that a concrete subclass stores
 * through setActivity. Callers get an instance by inflating the layout, attached to a parent or
 * detached, or by binding an already inflated view. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads, which cast to this
 * type.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.VideoPlayActivity;

public abstract class VideoPlayActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RelativeLayout videoContainer;

    @NonNull
    public final VideoView videoView;

    /**
     * Stays null until the subclass setter runs; getActivity hands back that same reference.
     */
    @android.databinding.Bindable
    protected VideoPlayActivity activity;

    /**
     * Each view parameter lands in its matching final field after ViewDataBinding has received the
     * root and the local field count.
     */
    protected VideoPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coverImage, ImageView playIcon, ProgressBar loadingBar, RelativeLayout videoContainer,
        VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.loadingBar = loadingBar;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    public abstract void setActivity(@Nullable VideoPlayActivity activity);

    @Nullable
    public VideoPlayActivity getActivity() {
        return activity;
    }

    @NonNull
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Builds the binding from activity_video_play; the view is added to root only if
        // attachToRoot is true.
        return (VideoPlayActivityBinding)inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view is inflated detached and parent layout parameters
        // are not applied.
        return (VideoPlayActivityBinding)inflateInternal(inflater, R.layout.activity_video_play, null, false, bindingComponent);
    }

    public static VideoPlayActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlayActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing activity_video_play view and casts the result to this type.
        return (VideoPlayActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_video_play);
    }
}
