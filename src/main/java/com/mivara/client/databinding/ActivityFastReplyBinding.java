/*
 * Declares typed handles to twelve views of the activity_fast_reply layout, among them an edit
 * text, two image views, three text views and two divider views. It also holds two bindable
 * variables: the owning FastReplyActivity and a click listener. Subclasses supply each view
 * through the constructor and implement setActivity and setClickListener. The getters here just
 * return the stored fields. The static methods either inflate activity_fast_reply or bind an
 * existing view tree built from it, and return the binding typed as this class.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.FastReplyActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityFastReplyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final BrandEditText editText;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView leftImageView;
    @NonNull
    public final ImageView rightImageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final BrandTextView firstTextView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final BrandTextView secondTextView;
    @NonNull
    public final BrandTextView thirdTextView;
    @NonNull
    public final View bottomDivider;

    // variables
    @android.databinding.Bindable
    protected FastReplyActivity activity;
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * Argument order matters: two FrameLayouts, two image views, three BrandTextViews and two
     * plain Views share types, so passing them in a different order would still compile but would
     * wire the wrong fields.
     */
    protected ActivityFastReplyBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout
            , BrandEditText editText
            , FrameLayout containerLayout
            , ImageView leftImageView
            , ImageView rightImageView
            , LinearLayout linearLayout
            , View divider
            , BrandTextView firstTextView
            , RelativeLayout relativeLayout
            , BrandTextView secondTextView
            , BrandTextView thirdTextView
            , View bottomDivider
    ) {
        // localFieldCount goes to the base class, which uses it to size its tracking of observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.editText = editText;
        this.containerLayout = containerLayout;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.linearLayout = linearLayout;
        this.divider = divider;
        this.firstTextView = firstTextView;
        this.relativeLayout = relativeLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setActivity(@Nullable FastReplyActivity Activity);

    @Nullable
    public FastReplyActivity getActivity() {
        return activity;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    //static methods

    @NonNull
    public static ActivityFastReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent and leaves the result detached, so the caller
        // must attach binding.getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFastReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFastReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When a root is given with attachToRoot false, the inflater uses the root only for layout
        // parameters and does not add the view to it.
        return (ActivityFastReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fast_reply, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityFastReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityFastReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fast_reply, null, false, bindingComponent);
    }

    public static ActivityFastReplyBinding bind(@NonNull View view) {
        // Use this for a view tree already inflated from activity_fast_reply, for example when the
        // activity sets its content view first and binds afterwards.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFastReplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityFastReplyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_fast_reply);
    }
}
