/*
 * Holds fixed references to the four text views and three divider views of the activity_safe_info
 * layout. It has no bindable variables, so after construction it carries no state that callers can
 * change. Instances come from an inflate overload, which creates the views from
 * R.layout.activity_safe_info, or from bind, which attaches to a root already inflated from that
 * layout. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * before delegating.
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
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Binding for the {@code activity_safe_info} layout.
 */
public abstract class ActivitySafeInfoBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView firstText;
    @NonNull
    public final BrandTextView secondText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final BrandTextView thirdText;
    @NonNull
    public final BrandTextView fourthText;
    @NonNull
    public final View fifthDivider;

    /**
     * The fields are final and assigned only here, so each reference points at the same view for
     * the life of the binding. The dividers are typed as plain View.
     */
    protected ActivitySafeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView firstText
        , BrandTextView secondText
        , View firstDivider
        , View secondDivider
        , BrandTextView thirdText
        , BrandTextView fourthText
        , View fifthDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthDivider = fifthDivider;
    }

    @NonNull
    public static ActivitySafeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySafeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySafeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySafeInfoBinding)inflateInternal(inflater, R.layout.activity_safe_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivitySafeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With null as the parent, the root is created with no container to resolve its layout
        // attributes against. Callers that need those attributes should use the three-argument
        // overload with a parent.
        return (ActivitySafeInfoBinding)inflateInternal(inflater, R.layout.activity_safe_info, null, false, bindingComponent);
    }

    public static ActivitySafeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySafeInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySafeInfoBinding)bind(bindingComponent, view, R.layout.activity_safe_info);
    }
}
