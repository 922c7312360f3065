/*
 * Holds typed references to the views of the dialog_share_pop layout: a horizontal scroll view, an
 * image, two linear layouts, a title and fourteen text views. Each factory method funnels into
 * ViewDataBinding.inflateInternal or the base bind helper with R.layout.dialog_share_pop, then
 * casts the result to this class. The fields are assigned once in the constructor and are final
 * afterwards. No layout variables exist here, so callers work on the view references directly.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogSharePopBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull public final ImageView imageView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    /**
     * titleText uses the app's BrandTextView, while textView1 to textView14 are plain TextView
     * instances.
     */
    @NonNull public final BrandTextView titleText;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    /**
     * The arguments are positional. All fourteen TextView parameters share one type, so swapping
     * two of them at the call site would compile and silently swap which field points at which
     * view.
     */
    protected DialogSharePopBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalScrollView scrollView, ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout, BrandTextView titleText, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14) {
        // _localFieldCount goes unchanged to ViewDataBinding; the view assignments below only
        // store references and run no logic.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }
    @NonNull
    public static DialogSharePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. Under LayoutInflater rules, a non-null root
        // with attachToRoot false still lends layout params from root without adding the view to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSharePopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the same as a null root and false, so the caller must add
        // getRoot() to a container or dialog itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogSharePopBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class that belongs to the
        // layout id passed in. This overload is marked @Deprecated; the first overload reaches it
        // with the default component.
        return (DialogSharePopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_pop, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static DialogSharePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Hard-codes a null root and attachToRoot false, so only the component varies between callers of
 // this overload.
 return (DialogSharePopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_pop, null, false, component); 
 }
 public static DialogSharePopBinding bind(@NonNull View view){
        // Wraps a view that was already inflated instead of creating a new one, again using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSharePopBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id given here must match the layout the view came from for the cast to this
        // type to succeed.
        return (DialogSharePopBinding)bind(component, view, R.layout.dialog_share_pop);
    }
}
