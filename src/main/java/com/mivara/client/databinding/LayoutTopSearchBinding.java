/*
 * Typed view references for the layout_top_search layout: a logo image, two LinearLayout
 * containers, a text input and a text-view button. There are no bindable variables, so this
 * binding only locates views, and any text or click handling is set by the caller on these
 * references. Static inflate and bindView overloads without a component argument pass the default
 * component to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind and
 * cast the result to this type.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class LayoutTopSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;

    /**
     * leftContainer and rightContainer are empty holders as far as this class goes; whatever they
     * contain is added by the caller.
     */
    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    /**
     * A plain EditText, not a Brand widget, so any styling the Brand text classes add does not
     * apply to it.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final BrandTextView searchButton;


    /**
     * Views are stored in parameter order. The two LinearLayout arguments share a type, so
     * swapping them compiles but fills the wrong fields.
     */
    protected LayoutTopSearchBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView logoImage, LinearLayout leftContainer, LinearLayout rightContainer, EditText searchInput, BrandTextView searchButton) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.searchInput = searchInput;
        this.searchButton = searchButton;

    }


    @NonNull
    public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here; bindingComponent may be null.
        return (LayoutTopSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_top_search, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        return (LayoutTopSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_top_search, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a layout_top_search view tree.
     */
    public static LayoutTopSearchBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTopSearchBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding class comes from the layout id, and the cast assumes it is this class.
        return (LayoutTopSearchBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_top_search);
    }
}
