/*
 * Typed view holder for activity_submit_detail. It exposes the order detail texts, the remark
 * field, submit and cancel buttons, a container, an arrow icon and five dividers. It carries two
 * variables, a click handler and an OrderModel; each is set by an abstract setter in the concrete
 * subclass and read back by a getter. All inflate and bind overloads forward to the base class
 * with R.layout.activity_submit_detail, use the default binding component when none is passed, and
 * cast the returned binding.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class SubmitDetailActivityBinding extends ViewDataBinding {

    /**
     * Click handler last passed to setClickHandler, or null.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * Order last passed to setOrder and null before that, so callers of getOrder must handle null.
     */
    @Bindable
    protected OrderModel mOrder;

    @NonNull
    public final BrandTextView orderNo;

    @NonNull
    public final BrandEditText remarkEdit;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final StateButton submitButton;

    @NonNull
    public final StateButton cancelButton;

    @NonNull
    public final BrandTextView priceText;

    @NonNull
    public final BrandTextView amountText;

    @NonNull
    public final BrandTextView statusText;

    @NonNull
    public final BrandTextView nameText;

    @NonNull
    public final BrandTextView phoneText;

    @NonNull
    public final BrandTextView addressText;

    @NonNull
    public final BrandTextView dateText;

    @NonNull
    public final BrandTextView timeText;

    @NonNull
    public final BrandTextView typeText;

    @NonNull
    public final BrandTextView totalText;

    /**
     * Plain View dividers, numbered 1 to 5 in the order the constructor receives them.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    /**
     * Twenty-one views in a fixed order that the subclass must match. Many share a type, such as
     * the eleven BrandTextViews and the five dividers, so two of them passed in swapped order
     * would still compile.
     */
    protected SubmitDetailActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BrandTextView orderNo, BrandEditText remarkEdit, ImageView arrowIcon,
        RelativeLayout container, StateButton submitButton, StateButton cancelButton,
        BrandTextView priceText, BrandTextView amountText, BrandTextView statusText,
        BrandTextView nameText, BrandTextView phoneText, BrandTextView addressText,
        BrandTextView dateText, BrandTextView timeText, BrandTextView typeText,
        BrandTextView totalText, View divider1, View divider2, View divider3, View divider4,
        View divider5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderNo = orderNo;
        this.remarkEdit = remarkEdit;
        this.arrowIcon = arrowIcon;
        this.container = container;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.priceText = priceText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.typeText = typeText;
        this.totalText = totalText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }

    @NonNull
    public static SubmitDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubmitDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubmitDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Parent-aware inflation of activity_submit_detail that supplies a component lands here.
        return (SubmitDetailActivityBinding)inflateInternal(inflater, R.layout.activity_submit_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SubmitDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (SubmitDetailActivityBinding)inflateInternal(inflater, R.layout.activity_submit_detail, null, false, bindingComponent);
    }

    public static SubmitDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubmitDetailActivityBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps an existing activity_submit_detail view; the cast assumes the base returned this
        // layout's binding.
        return (SubmitDetailActivityBinding)bind(bindingComponent, view, R.layout.activity_submit_detail);
    }

    /**
     * Abstract: the concrete binding implements it, and getClickHandler reads mClickHandler.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * Abstract like setClickHandler; getOrder returns mOrder.
     */
    public abstract void setOrder(@Nullable OrderModel order);

    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }
}
