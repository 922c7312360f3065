/*
 * Exposes the views of the new-user gift dialog layout and one bindable model of type BaseDialog,
 * leaving setModel to a subclass. Callers obtain instances through the static inflate and bind
 * methods. The short forms supply DataBindingUtil's default component, and the deprecated forms do
 * the work against R.layout.dialog_new_user_gift. getModel returns the last value stored by the
 * subclass, or null before any setModel call.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class DialogNewUserGiftBinding extends ViewDataBinding {

    /**
     * Four image slots, filled in constructor order from the subclass.
     */
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ColorTagView tagView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View divider;
    /**
     * Only setModel in a subclass writes this field, so it stays null until then.
     */
    @Bindable
    protected BaseDialog model;

    /**
     * Copies each view reference into a final field; the fields cannot change after construction.
     */
    protected DialogNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, LinearLayout infoLayout, ColorTagView tagView, RelativeLayout contentLayout, ScrollView scrollView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.infoLayout = infoLayout;
        this.tagView = tagView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.divider = divider;
    }

    public abstract void setModel(@Nullable BaseDialog model);

    @Nullable
    public BaseDialog getModel() {
        return model;
    }

    @NonNull
    public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving placement to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNewUserGiftBinding bind(@NonNull View view) {
        // Wraps an already inflated dialog view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_new_user_gift and attaches to root only when attachToRoot is
        // true.
        return ViewDataBinding.<DialogNewUserGiftBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached.
        return ViewDataBinding.<DialogNewUserGiftBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift, null, false, component);
    }

    @Deprecated
    public static DialogNewUserGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id through the superclass and casts it to this
        // class.
        return (DialogNewUserGiftBinding)bind(component, view, R.layout.dialog_new_user_gift);
    }
}
