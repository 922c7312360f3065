/*
 * Abstract binding for the item_manuscript_management layout, a row made of an avatar ImageView, a
 * ColorTagView and four BrandTextViews. It declares no bindable variables, so callers fill these
 * views directly through the public fields. The static entry points resolve the layout by id
 * through ViewDataBinding and cast the result to this type, using DataBindingUtil's default
 * component when none is given.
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

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class ItemManuscriptManagementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ColorTagView colorTag;
    @NonNull
    public final BrandTextView titleText;
    @NonNull
    public final BrandTextView authorText;
    @NonNull
    public final BrandTextView statusText;
    @NonNull
    public final BrandTextView dateText;

    /**
     * The six views arrive already located and are stored in final fields, so each binding
     * instance stays tied to one row's views.
     */
    protected ItemManuscriptManagementBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView avatarImage, ColorTagView colorTag, BrandTextView titleText,
            BrandTextView authorText, BrandTextView statusText, BrandTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.colorTag = colorTag;
        this.titleText = titleText;
        this.authorText = authorText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

    public static ItemManuscriptManagementBinding bind(@NonNull View view) {
        // The view must be the root of an item_manuscript_management hierarchy for the cast in
        // bindWithComponent to hold.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemManuscriptManagementBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ItemManuscriptManagementBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.item_manuscript_management);
    }

    @NonNull
    public static ItemManuscriptManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the row's root are not applied.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent with attachToParent false gives the row the parent's layout params while
     * leaving it unattached, for containers that add child views themselves.
     */
    @NonNull
    public static ItemManuscriptManagementBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemManuscriptManagementBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated row is added to the parent immediately.
        return (ItemManuscriptManagementBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_manuscript_management, parent, attachToParent, bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static ItemManuscriptManagementBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemManuscriptManagementBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_manuscript_management, null, false, bindingComponent
        );
    }

}
