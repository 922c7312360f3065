/*
 * Holds typed references to the fragment_post_deyi_hot_recommendation layout: one image view and
 * three brand text views. The static factories inflate or bind that layout through ViewDataBinding
 * helpers and cast the result to this type. No layout variables exist, so filling in the image and
 * texts is left to code that holds the binding.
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

public abstract class PostDeyiHotRecommendationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BrandTextView textView1;
    @NonNull
    public final BrandTextView textView2;
    /**
     * textView1 to textView3 share one type, so only their field names tell them apart.
     */
    @NonNull public final BrandTextView textView3;
    /**
     * The three text-view parameters share one type, so their order at the call site alone decides
     * which field gets which view.
     */
    protected PostDeyiHotRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, BrandTextView textView1, BrandTextView textView2, BrandTextView textView3) {
        // _localFieldCount is passed unchanged to ViewDataBinding before the references are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    @NonNull
    public static PostDeyiHotRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and keeps the caller's root and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostDeyiHotRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // Example: inflate(inflater) ends in inflateInternal with a null root and false, so the
        // returned root has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PostDeyiHotRecommendationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked @Deprecated. The cast depends on inflateInternal creating this binding type for
        // R.layout.fragment_post_deyi_hot_recommendation.
        return (PostDeyiHotRecommendationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_deyi_hot_recommendation, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static PostDeyiHotRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Uses a fixed null root and attachToRoot false with an explicit component.
 return (PostDeyiHotRecommendationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_deyi_hot_recommendation, null, false, component); 
 }
 public static PostDeyiHotRecommendationBinding bind(@NonNull View view){
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PostDeyiHotRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
        // view should come from a fragment_post_deyi_hot_recommendation inflation for the cast to
        // this type to hold.
        return (PostDeyiHotRecommendationBinding)bind(component, view, R.layout.fragment_post_deyi_hot_recommendation);
    }
}
