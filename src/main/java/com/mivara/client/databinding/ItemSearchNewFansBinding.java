/*
 * Binds item_search_new_fans and exposes a search BrandEditText and an avatar ImageView, with no
 * bindable variables. inflate builds the tree and bind wraps an existing one, for example a list
 * row's itemView. Both go through ViewDataBinding, which supplies the concrete subclass. The
 * caller sets text, images and listeners directly on the two fields.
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
import com.mivara.client.ui.widget.BrandEditText;

public abstract class ItemSearchNewFansBinding extends ViewDataBinding {
  /**
   * Stores the two views after the superclass records the component, the root and the
   * observed-field count.
   */
  protected ItemSearchNewFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandEditText searchEdit, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public final BrandEditText searchEdit;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public static ItemSearchNewFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a row in a RecyclerView adapter, pass the parent and false. The row gets the parent's
   * layout parameters and is added later by the RecyclerView itself.
   */
  @NonNull
  public static ItemSearchNewFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchNewFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSearchNewFansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_new_fans, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSearchNewFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSearchNewFansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_new_fans, null, false, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from item_search_new_fans, using the default binding component.
   */
  public static ItemSearchNewFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchNewFansBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemSearchNewFansBinding)bind(bindingComponent, view, R.layout.item_search_new_fans);
  }
}
