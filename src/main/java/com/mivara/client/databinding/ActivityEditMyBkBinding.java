/*
 * Typed binding for the activity_edit_my_bk layout. It exposes the close icon, the finish button,
 * the jump text, the list and its container, and the bindings of two included layouts for the
 * empty and error states. Two bindable variables, the owning EditMyBkActivity and a shared click
 * listener, live here with getters, while the subclass implements the setters. The static inflate
 * and bind methods all end in ViewDataBinding calls keyed by this layout resource, and those calls
 * return the concrete subclass.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.EditMyBkActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

@SuppressWarnings("unchecked")
public abstract class ActivityEditMyBkBinding extends ViewDataBinding {
 @NonNull
 public final ImageView close;
 @NonNull
 public final StateButton finish;
 @NonNull
 public final BrandTextView jump;
 /**
  * An included layout is exposed as its own binding rather than as a view, so its views and
  * variables are reached through that binding.
  */
 @NonNull
 public final ActivityLayoutEmptyBinding llEmpty;
 @NonNull
 public final ActivityLayoutErrorBinding llError;
 @NonNull
 public final RecyclerView recyclerView;
 @NonNull
 public final RelativeLayout rl;
 /**
  * Written only through setEdit; the getter returns whatever was stored last, or null before that.
  */
 @Bindable
 protected EditMyBkActivity mEdit;
 @Bindable
 protected View.OnClickListener mOnClickListener;
 protected ActivityEditMyBkBinding(Object _bindingComponent, View _root, int _localFieldCount,
     ImageView close, StateButton finish, BrandTextView jump, ActivityLayoutEmptyBinding llEmpty,
     ActivityLayoutErrorBinding llError, RecyclerView recyclerView, RelativeLayout rl) {
   super(_bindingComponent, _root, _localFieldCount);
   this.close = close;
   this.finish = finish;
   this.jump = jump;
   this.llEmpty = llEmpty;
   this.llError = llError;
   this.recyclerView = recyclerView;
   this.rl = rl;
 }
 public abstract void setEdit(@Nullable EditMyBkActivity edit);
 @Nullable
 public EditMyBkActivity getEdit() {
   return mEdit;
 }
 /**
  * One listener serves several views, because the subclass attaches it to close, finish and jump;
  * the handler must tell them apart by the clicked view.
  */
 public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
 @Nullable
 public View.OnClickListener getOnClickListener() {
   return mOnClickListener;
 }
 @NonNull
 public static ActivityEditMyBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
     boolean attachToRoot) {
   // Delegates with the default binding component.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }
 @NonNull
 @Deprecated
 public static ActivityEditMyBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
     boolean attachToRoot, @Nullable Object component) {
   // Inflates the layout; when attachToRoot is true the new tree is added to root.
   return ViewDataBinding.<ActivityEditMyBkBinding>inflateInternal(inflater, R.layout.activity_edit_my_bk, root, attachToRoot, component);
 }
 @NonNull
 public static ActivityEditMyBkBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }
 @NonNull
 @Deprecated
 public static ActivityEditMyBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
   // With no parent and no attachment, the caller must add the returned root view itself.
   return ViewDataBinding.<ActivityEditMyBkBinding>inflateInternal(inflater, R.layout.activity_edit_my_bk, null, false, component);
 }
 public static ActivityEditMyBkBinding bind(@NonNull View view) {
   return bind(view, DataBindingUtil.getDefaultComponent());
 }
 @Deprecated
 public static ActivityEditMyBkBinding bind(@NonNull View view, @Nullable Object component) {
   // The binding is looked up by this layout id, so the cast assumes the view came from
   // activity_edit_my_bk.
   return (ActivityEditMyBkBinding)bind(component, view, R.layout.activity_edit_my_bk);
 }
}
