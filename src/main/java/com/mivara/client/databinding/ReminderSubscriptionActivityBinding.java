/*
 * Gives typed access to the activity_reminder_subscrition layout: a nested binding for its
 * included toolbar layout, a back image and an edit text. The layout declares no bindable
 * variables, so the class only stores references. The static bind and inflate overloads pass that
 * layout id to ViewDataBinding, which builds the concrete subclass and calls the protected
 * constructor.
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

import com.mivara.client.R;

public abstract class ReminderSubscriptionActivityBinding extends ViewDataBinding {

    /**
     * This is the binding of the included layout rather than a view. Its own fields give access to
     * the included views.
     */
    @NonNull
    public final LayoutListBinding toolbarBinding;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final EditText subscriptionEdit;

    /**
     * The three references are stored once and never reassigned. Arguments must follow this
     * parameter order.
     */
    protected ReminderSubscriptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutListBinding toolbarBinding, ImageView backImage, EditText subscriptionEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.backImage = backImage;
        this.subscriptionEdit = subscriptionEdit;
    }

    /**
     * Uses the library's default component. The deprecated overload lets callers pass their own
     * component.
     */
    public static ReminderSubscriptionActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReminderSubscriptionActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ReminderSubscriptionActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_reminder_subscrition);
    }

    @NonNull
    public static ReminderSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only forwards its arguments. The default component is filled in before the call reaches
     * inflateInternal.
     */
    @NonNull
    public static ReminderSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReminderSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ReminderSubscriptionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reminder_subscrition, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ReminderSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ReminderSubscriptionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reminder_subscrition, null, false, bindingComponent);
    }
}
