/*
 * Binds the activity_edit_my_bk layout to typed view fields, including two nested bindings for
 * included layouts. It also holds two layout variables: an EditMyBkActivity and a
 * View.OnClickListener. Callers inflate or bind through the static factories, which all end in
 * base ViewDataBinding calls with this layout id. They then supply the variables through the
 * abstract setters, and the getters return the protected fields as they stand.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.EditMyBkActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class EditMyBkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final StateButton button;
    @NonNull
    public final BrandTextView textView;
    /**
     * titleBar and bottomBar are bindings of included layouts, not views. Their own views are
     * reached through their fields, and their roots are not listed separately here.
     */
    @NonNull
    public final LayoutEmptyBinding titleBar;
    @NonNull public final LayoutErrorBinding bottomBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @Bindable
    protected EditMyBkActivity activity;
    /**
     * Declared separately from activity, so the listener can be swapped without replacing the
     * activity reference.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * The seven view references are stored in the same order as the parameters. _localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    protected EditMyBkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, StateButton button, BrandTextView textView, LayoutEmptyBinding titleBar, LayoutErrorBinding bottomBar, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.button = button;
        this.textView = textView;
        this.titleBar = titleBar;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }
    /**
     * Abstract: the concrete binding instance that inflate or bind returns supplies the body. Null
     * is allowed by the annotation.
     */
    public abstract void setActivity(@Nullable EditMyBkActivity activity);
    @Nullable
    public EditMyBkActivity getActivity() {
        return activity;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @NonNull
    public static EditMyBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. root and attachToRoot follow the
        // usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditMyBkBinding inflate(@NonNull LayoutInflater inflater) {
        // Example: inflate(inflater) goes to inflate(inflater, component), then to inflateInternal
        // with a null root and false, which leaves the view unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EditMyBkBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_edit_my_bk and casts. Marked @Deprecated in favour of the
        // overloads without a component.
        return (EditMyBkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_my_bk, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static EditMyBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 return (EditMyBkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_my_bk, null, false, component); 
 }
 public static EditMyBkBinding bind(@NonNull View view){
        // Binds an existing view rather than inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditMyBkBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_edit_my_bk inflation so that the cast to this
        // type holds.
        return (EditMyBkBinding)bind(component, view, R.layout.activity_edit_my_bk);
    }
}
