/*
 * Gives typed access to the views and variables of the activity_complete_reply layout through
 * Android data binding. The static inflate methods build a new view tree from that layout, and the
 * bind methods wrap a tree already inflated from it; every path ends in a ViewDataBinding call and
 * a cast to this type. The constructor fills the view fields once, and they never change
 * afterwards. The activity and click-listener variables are set only through abstract setters, so
 * the concrete subclass decides how they are stored and applied. The getters just read the
 * protected fields.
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
import com.mivara.client.ui.activity.CompleteReplyActivity;

public abstract class CompleteReplyActivityBinding extends ViewDataBinding
{
    /**
     * The layout's views with IDs follow, each final and set only by the constructor, so
     * references taken early stay valid for the life of the binding.
     */
    @NonNull
    public final android.widget.FrameLayout flTop;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.ImageView ivFirst;
    @NonNull
    public final android.widget.ImageView ivSecond;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivThird;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final com.mivara.client.ui.widget.RichTextEditor editor;
    @NonNull
    public final android.widget.RelativeLayout rlFooter;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvSubmit;
    /**
     * Bindable variables; each stays null until a subclass's setter assigns it, and the getters
     * return it unchanged.
     */
    @android.databinding.Bindable
    protected CompleteReplyActivity activity;
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * Hands localFieldCount to ViewDataBinding, which uses it to size its table of observed
     * fields, then stores each view argument in the field of the same name.
     */
    protected CompleteReplyActivityBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout flTop
        , android.widget.FrameLayout flBottom
        , android.widget.ImageView ivFirst
        , android.widget.ImageView ivSecond
        , com.mivara.client.ui.widget.BrandTextView tvTitle
        , android.widget.ImageView ivThird
        , android.widget.LinearLayout llContent
        , com.mivara.client.ui.widget.RichTextEditor editor
        , android.widget.RelativeLayout rlFooter
        , com.mivara.client.ui.widget.BrandTextView tvSubmit
        ) {
        super(bindingComponent, root, localFieldCount);
        this.flTop = flTop;
        this.flBottom = flBottom;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tvTitle = tvTitle;
        this.ivThird = ivThird;
        this.llContent = llContent;
        this.editor = editor;
        this.rlFooter = rlFooter;
        this.tvSubmit = tvSubmit;
    }
    public abstract void setActivity(@Nullable CompleteReplyActivity activity);

    @Nullable
    public CompleteReplyActivity getActivity() {
        return activity;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * Resolves the default component, which is null unless one was registered with
     * DataBindingUtil, and defers to the four-argument overload.
     */
    @NonNull
    public static CompleteReplyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CompleteReplyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CompleteReplyActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CompleteReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CompleteReplyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must place it, for example with setContentView.
        return (CompleteReplyActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_reply, null, false, bindingComponent);
    }
    public static CompleteReplyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CompleteReplyActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CompleteReplyActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_complete_reply);
    }
}
