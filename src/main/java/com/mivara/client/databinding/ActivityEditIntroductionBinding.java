/*
 * Declares the typed binding for the activity_edit_introduction layout. It holds the editable text
 * field and the submit tag view found in the inflated tree, plus two bindable variables: a click
 * listener and a warning flag. Callers get an instance from one of the static inflate or bind
 * methods, which resolve to the concrete subclass through ViewDataBinding. They then pass values
 * through the abstract setters, and the subclass decides when the views are refreshed.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.ColorTagView;

@SuppressWarnings("unchecked")
public abstract class ActivityEditIntroductionBinding extends ViewDataBinding {
 @NonNull
 public final BrandEditText etIntroduct;
 @NonNull
 public final ColorTagView tvEditSubmit;
 @Bindable
 protected View.OnClickListener mOnClickListenler;
 @Bindable
 protected Boolean mIsWarning;
 protected ActivityEditIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
     BrandEditText etIntroduct, ColorTagView tvEditSubmit) {
   super(_bindingComponent, _root, _localFieldCount);
   this.etIntroduct = etIntroduct;
   this.tvEditSubmit = tvEditSubmit;
 }
 /**
  * Implemented by the subclass, which stores the listener, marks it dirty and schedules a rebind.
  */
 public abstract void setOnClickListenler(@Nullable View.OnClickListener onClickListenler);
 @Nullable
 public View.OnClickListener getOnClickListenler() {
   return mOnClickListenler;
 }
 public abstract void setIsWarning(@Nullable Boolean isWarning);
 @Nullable
 public Boolean getIsWarning() {
   return mIsWarning;
 }
 @NonNull
 public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
     boolean attachToRoot) {
   // Delegates to the four-argument form with the default binding component.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }
 @NonNull
 @Deprecated
 public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
     boolean attachToRoot, @Nullable Object component) {
   // inflateInternal inflates the layout resource and returns the binding for its root; with
   // attachToRoot false the tree uses root only for layout parameters and is not added to it.
   return ViewDataBinding.<ActivityEditIntroductionBinding>inflateInternal(inflater, R.layout.activity_edit_introduction, root, attachToRoot, component);
 }
 @NonNull
 public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }
 @NonNull
 @Deprecated
 public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
   // With a null parent and false, the returned root view is left detached; the caller adds it,
   // for example with setContentView.
   return ViewDataBinding.<ActivityEditIntroductionBinding>inflateInternal(inflater, R.layout.activity_edit_introduction, null, false, component);
 }
 public static ActivityEditIntroductionBinding bind(@NonNull View view) {
   return bind(view, DataBindingUtil.getDefaultComponent());
 }
 @Deprecated
 public static ActivityEditIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
   // The binding is looked up by this layout id, so the cast assumes the view was inflated from
   // activity_edit_introduction.
   return (ActivityEditIntroductionBinding)bind(component, view, R.layout.activity_edit_introduction);
 }
}
