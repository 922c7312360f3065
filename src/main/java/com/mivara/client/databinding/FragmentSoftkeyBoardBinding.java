/*
 * Holds the LinearLayout, the CirclePageIndicator and the ViewPager of the fragment_softkey_board
 * layout, and has no bindable variables. inflate creates the view tree from
 * R.layout.fragment_softkey_board, and bind wraps an existing root. Each path casts the superclass
 * result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which may be null if no default has been set.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binding for the {@code fragment_softkey_board} layout.
 */
public abstract class FragmentSoftkeyBoardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CirclePageIndicator indicator;
    @NonNull
    public final ViewPager pager;

    /**
     * The super call stores the root and component first. The three views are then kept as final
     * fields that never change for the life of the binding.
     */
    protected FragmentSoftkeyBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CirclePageIndicator indicator
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.indicator = indicator;
        this.pager = pager;
    }

    @NonNull
    public static FragmentSoftkeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSoftkeyBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSoftkeyBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new tree is added to root. With false, root, if non-null,
        // only provides layout parameters for the returned root view.
        return (FragmentSoftkeyBoardBinding)inflateInternal(inflater, R.layout.fragment_softkey_board, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSoftkeyBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSoftkeyBoardBinding)inflateInternal(inflater, R.layout.fragment_softkey_board, null, false, bindingComponent);
    }

    public static FragmentSoftkeyBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated along with the other overloads that take a component. bind(view) reaches
     * it with the default component, and the cast requires a fragment_softkey_board root.
     */
    @Deprecated
    public static FragmentSoftkeyBoardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSoftkeyBoardBinding)bind(bindingComponent, view, R.layout.fragment_softkey_board);
    }
}
