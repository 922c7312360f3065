/*
 * Declares the view references and two bindable variables of the activity_topic_lable layout, and
 * offers static ways to inflate that layout or bind a view already inflated from it. This class
 * only stores what its constructor receives; a subclass supplies the two setters. Each inflate or
 * bindView overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the deprecated overload that takes one. That overload casts the result of
 * ViewDataBinding.inflateInternal or bind to this type, so the cast throws ClassCastException if
 * the layout yields a different binding class.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ScrollableLayout;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class ActivityTopicLableBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set once in the constructor, so a binding instance stays
     * tied to the one view tree it was created for.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final StateButton followButton;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ScrollableLayout scrollLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final BrandTextView titleText;

    @NonNull
    public final BrandTextView subtitleText;

    @NonNull
    public final BrandTextView countText;

    @NonNull
    public final BrandTextView timeText;

    @NonNull
    public final BrandTextView descText;

    @NonNull
    public final BrandTextView priceText;

    @NonNull
    public final BrandTextView labelText;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Protected and marked Bindable, so a subclass setter writes it and the binding framework can
     * address it by id.
     */
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    @android.databinding.Bindable
    protected TopicLableActivity activity;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields. The views
     * are stored in parameter order, so a caller must pass them in exactly this order, or a view
     * lands in the wrong field without any error as long as the types match.
     */
    protected ActivityTopicLableBinding(Object bindingComponent, View root, int localFieldCount,
                                        ImageView backIcon, ImageView shareIcon, ImageView moreIcon, View divider,
                                        StateButton followButton, RelativeLayout titleBar, LinearLayout tabContainer,
                                        RelativeLayout headerLayout, RelativeLayout contentLayout, ScrollableLayout scrollLayout,
                                        SlidingTabLayout tabLayout, BrandTextView titleText, BrandTextView subtitleText,
                                        BrandTextView countText, BrandTextView timeText, BrandTextView descText, BrandTextView priceText,
                                        BrandTextView labelText, View statusBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.divider = divider;
        this.followButton = followButton;
        this.titleBar = titleBar;
        this.tabContainer = tabContainer;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.scrollLayout = scrollLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.descText = descText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.statusBar = statusBar;
        this.viewPager = viewPager;
    }

    /**
     * Abstract; getClickListener returns what the subclass implementation stores, and it is null
     * before the first call.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract like setClickListener; getActivity returns null until an implementation has stored
     * a value.
     */
    public abstract void setActivity(@Nullable TopicLableActivity activity);

    @Nullable
    public TopicLableActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityTopicLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicLableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTopicLableBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here; bindingComponent may be null.
        return (ActivityTopicLableBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_topic_lable, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityTopicLableBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        return (ActivityTopicLableBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_topic_lable, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a view tree inflated from activity_topic_lable.
     */
    public static ActivityTopicLableBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicLableBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the binding class from the layout id, and the cast assumes
        // that class is this one.
        return (ActivityTopicLableBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_topic_lable);
    }
}
