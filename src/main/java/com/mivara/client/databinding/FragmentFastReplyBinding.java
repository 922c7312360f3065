/*
 * Holds view handles for the fragment_fast_reply layout together with two bindable inputs, a
 * VideoEditActivity and a click listener, that a concrete subclass sets through the abstract
 * setters. Callers create an instance with inflate, either into a parent or detached, or with bind
 * on an existing view. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads that do the work.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.VideoEditActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentFastReplyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final BrandEditText replyInput;

    @NonNull
    public final FrameLayout sendContainer;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView atIcon;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final BrandTextView sendText;

    @NonNull
    public final BrandTextView countText;

    /**
     * Both bindable fields start null and are written by the subclass setters; the getters return
     * whatever was last stored.
     */
    @android.databinding.Bindable
    protected VideoEditActivity activity;

    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * The nine views are received in the order the subclass passes them and kept in final fields;
     * _localFieldCount is forwarded to ViewDataBinding for observable tracking.
     */
    protected FragmentFastReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout progressContainer, BrandEditText replyInput, FrameLayout sendContainer, ImageView emojiIcon,
        ImageView imageIcon, ImageView atIcon, LinearLayout toolbar, BrandTextView sendText, BrandTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressContainer;
        this.replyInput = replyInput;
        this.sendContainer = sendContainer;
        this.emojiIcon = emojiIcon;
        this.imageIcon = imageIcon;
        this.atIcon = atIcon;
        this.toolbar = toolbar;
        this.sendText = sendText;
        this.countText = countText;
    }

    public abstract void setActivity(@Nullable VideoEditActivity activity);

    @Nullable
    public VideoEditActivity getActivity() {
        return activity;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static FragmentFastReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFastReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding that inflateInternal builds for fragment_fast_reply; attachToRoot
        // decides whether the inflated view is added to root.
        return (FragmentFastReplyBinding)inflateInternal(inflater, R.layout.fragment_fast_reply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFastReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFastReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation with a null parent and no attach, leaving the caller to add the view
        // to a hierarchy.
        return (FragmentFastReplyBinding)inflateInternal(inflater, R.layout.fragment_fast_reply, null, false, bindingComponent);
    }

    public static FragmentFastReplyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFastReplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates the binding for a view inflated from fragment_fast_reply and casts it to this
        // type.
        return (FragmentFastReplyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_fast_reply);
    }
}
