/*
 * Typed view holder for activity_edit_introduction, exposing an edit field, a colour tag view and
 * two variables: a nullable Boolean enabled flag and a click handler. The inflate and bind
 * overloads forward to the base class with this layout and the default binding component, then
 * cast the returned binding. Each variable has an abstract setter for the subclass and a getter
 * that returns the stored field.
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

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class EditIntroductionActivityBinding extends ViewDataBinding {

    /**
     * Boxed, so it can be null when no value has been set; a caller that unboxes getEnabled() must
     * check for null first or it gets a NullPointerException.
     */
    @Bindable
    protected Boolean mEnabled;
    /**
     * Click handler last passed to setClickHandler, or null.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    @NonNull
    public final BrandEditText editText;

    @NonNull
    public final ColorTagView colorTagView;

    /**
     * Both view references are final, so they are fixed at construction and never reassigned.
     */
    protected EditIntroductionActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BrandEditText editText, ColorTagView colorTagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.colorTagView = colorTagView;
    }

    @NonNull
    public static EditIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflation of this layout that supplies a component reaches inflateInternal here.
        return (EditIntroductionActivityBinding)inflateInternal(inflater, R.layout.activity_edit_introduction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static EditIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (EditIntroductionActivityBinding)inflateInternal(inflater, R.layout.activity_edit_introduction, null, false, bindingComponent);
    }

    public static EditIntroductionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditIntroductionActivityBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Reuses views already inflated from activity_edit_introduction instead of inflating new
        // ones.
        return (EditIntroductionActivityBinding)bind(bindingComponent, view, R.layout.activity_edit_introduction);
    }

    /**
     * Implemented by the concrete binding; getEnabled reads the field it stores.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
