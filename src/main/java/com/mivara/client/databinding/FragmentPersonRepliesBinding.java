/*
 * Holds typed references to the views of the fragment_person_replies layout: an avatar image, two
 * relative layouts and five BrandTextView fields. It has no bindable variables, so once
 * constructed it exposes only fixed view references. Instances come from inflating
 * R.layout.fragment_person_replies or from binding an existing root of it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Binding for the {@code fragment_person_replies} layout.
 */
public abstract class FragmentPersonRepliesBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView titleText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final BrandTextView nameText;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final BrandTextView timeText;
    @NonNull
    public final BrandTextView contentText;
    @NonNull
    public final BrandTextView countText;

    /**
     * Eight views follow the three superclass arguments. Several share the type BrandTextView, so
     * their order must match the field order, or a field would refer to the wrong view.
     */
    protected FragmentPersonRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView titleText
        , ImageView avatar
        , BrandTextView nameText
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , BrandTextView timeText
        , BrandTextView contentText
        , BrandTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatar = avatar;
        this.nameText = nameText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.timeText = timeText;
        this.contentText = contentText;
        this.countText = countText;
    }

    @NonNull
    public static FragmentPersonRepliesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) uses parent only for layout parameters and
        // returns the binding, leaving getRoot() unattached until the caller adds it to a
        // container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersonRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPersonRepliesBinding)inflateInternal(inflater, R.layout.fragment_person_replies, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPersonRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPersonRepliesBinding)inflateInternal(inflater, R.layout.fragment_person_replies, null, false, bindingComponent);
    }

    public static FragmentPersonRepliesBinding bind(@NonNull View view) {
        // view must be the root of a fragment_person_replies tree, because the lookup is keyed by
        // that layout id and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonRepliesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPersonRepliesBinding)bind(bindingComponent, view, R.layout.fragment_person_replies);
    }
}
