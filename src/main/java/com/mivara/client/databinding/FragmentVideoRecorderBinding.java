/*
 * Abstract binding for the fragment_video_recorder layout. It exposes four image buttons, a
 * CameraView, a ProgressView, a preview ImageView and a VideoViewFull. It also holds a
 * CameraFragment and a click listener as bindable variables. Every static bind and inflate call
 * passes this layout id to ViewDataBinding, supplying DataBindingUtil's default component when
 * none is given, and casts the result to this type. A subclass implements the two setters, and the
 * getters return the stored values.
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
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.CameraFragment;
import com.mivara.client.ui.widget.VideoViewFull;
import com.mivara.media.ffmpeg.widget.CameraView;
import com.mivara.media.ffmpeg.widget.ProgressView;

public abstract class FragmentVideoRecorderBinding extends ViewDataBinding {
    @Bindable
    protected CameraFragment cameraFragment;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * All eight view fields are final and set once in the constructor from views the subclass has
     * already located.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView flashButton;
    @NonNull
    public final ImageView switchButton;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final VideoViewFull videoView;

    /**
     * Five parameters share the type ImageView, so passing them in the wrong order still compiles
     * but binds the wrong buttons. Callers must follow the parameter order exactly.
     */
    protected FragmentVideoRecorderBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backButton, ImageView flashButton, ImageView switchButton, ImageView recordButton,
            CameraView cameraView, ProgressView progressView, ImageView previewImage,
            VideoViewFull videoView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.recordButton = recordButton;
        this.cameraView = cameraView;
        this.progressView = progressView;
        this.previewImage = previewImage;
        this.videoView = videoView;
    }

    public static FragmentVideoRecorderBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_video_recorder hierarchy for the cast in
        // bindWithComponent to succeed.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoRecorderBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentVideoRecorderBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.fragment_video_recorder
        );
    }

    @NonNull
    public static FragmentVideoRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // The hierarchy is inflated with no parent and is not attached, so the caller must add the
        // root to a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoRecorderBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params. With attachToParent true, the root is also added to
        // the parent.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRecorderBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (FragmentVideoRecorderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_video_recorder, parent, attachToParent, bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRecorderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentVideoRecorderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_video_recorder, null, false, bindingComponent
        );
    }

    @Nullable
    public CameraFragment getCameraFragment() {
        return cameraFragment;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The implementing class decides whether a new fragment marks the binding dirty and schedules
     * a rebind.
     */
    public abstract void setCameraFragment(@Nullable CameraFragment cameraFragment);

    /**
     * A listener set here is only applied to views if the implementing class binds it to them in
     * its rebind pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
