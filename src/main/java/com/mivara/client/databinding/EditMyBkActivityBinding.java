/*
 * Binds a screen holding an image, a text view, a state button, a recycler view and included error
 * and empty layouts, and puts one shared click listener on the image, text and button.
 * setClickListener stores the listener, sets bit 4 and requests a rebind. executeBindings then
 * copies the mask under the lock, zeroes it, and applies the listener when bit 4 or the
 * invalidate-all bit 16 is set. Bits 1 and 2 record changes from the two observed includes.
 * setActivity only stores its argument and sets no bit, so it schedules no pass.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.ui.activity.EditMyBkActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class EditMyBkActivityBinding extends EditMyBkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Both includes sit inside slot 3, the RelativeLayout; the error layout goes to slot 5 and the
    // empty layout to slot 6.
    sIncludes.setIncludes(3, new String[] {"activity_layout_error", "activity_layout_empty"}, new int[] {5, 6}, new int[] {com.mivara.client.R.layout.activity_layout_error, com.mivara.client.R.layout.activity_layout_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mivara.client.R.id.rl, 7);
    sViewsWithIds.put(com.mivara.client.R.id.recyclerView, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mLayoutContainer;
  @NonNull
  private final RelativeLayout mRelativeContainer;
  public EditMyBkActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private EditMyBkActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed local fields, matching onFieldChange cases 0 (empty) and 1 (error).
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (StateButton) bindings[4]
        , (BrandTextView) bindings[2]
        , (LayoutEmptyBinding) bindings[6]
        , (LayoutErrorBinding) bindings[5]
        , (RecyclerView) bindings[8]
        , (RelativeLayout) bindings[7]
        );
    // These three views carry binding tags because executeBindings sets their click listener; once
    // they have been looked up, the tags are cleared.
    this.imageView.setTag(null);
    this.button.setTag(null);
    this.textView.setTag(null);
    // Registered children route their rebind requests through this binding.
    this.setContainedBinding(this.titleBar);
    this.setContainedBinding(this.bottomBar);
    this.mLayoutContainer = (LinearLayout) bindings[0];
    this.mLayoutContainer.setTag(null);
    this.mRelativeContainer = (RelativeLayout) bindings[3];
    this.mRelativeContainer.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.bottomBar.hasPendingBindings()) {
        return true;
    }
    if (this.titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is the bit that executeBindings tests together with 4. 16 & 0x14 is non-zero, so the
        // first pass after construction sets the listener on all three views, even while it is
        // still null.
        mDirtyFlags = 16;
    }
    this.bottomBar.invalidateAll();
    this.titleBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.bottomBar.setLifecycleOwner(lifecycleOwner);
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
      case 1 :
        return onChangeErrorLayout((LayoutErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyLayout(LayoutEmptyBinding EmptyLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorLayout(LayoutErrorBinding ErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 36 goes to setClickListener and id 7 to setActivity, and an argument of the wrong type
    // fails at the cast. Any other id returns false.
    if (36 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (7 == variableId) {
      setActivity((EditMyBkActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(@Nullable EditMyBkActivity Activity) {
    // executeBindings never reads this field, and no bit is set, so assigning it changes no view.
    this.activity = Activity;
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // Bit 4 tells the next pass that the listener changed. notifyPropertyChanged uses the same id
    // 36 that setVariable maps to this setter.
    synchronized(this) {
        mDirtyFlags |= 4;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed inside one lock. A setClickListener that runs during this pass
    // therefore sets a fresh bit for the next pass, and the change is not lost.
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The listener is read once into a local, so all three views receive the same listener even if
    // the field changes partway through the pass.
    View.OnClickListener clickListener = this.clickListener;
    // The test uses 0x14 = 4 | 16. After setClickListener alone the mask is 4, and 4 & 0x14 = 4,
    // so the listener is applied. If only an include changed, the mask is 1 or 2 and this block is
    // skipped.
    if ((dirtyFlags & 0x14) != 0) {
      this.imageView.setOnClickListener(clickListener);
      this.button.setOnClickListener(clickListener);
      this.textView.setOnClickListener(clickListener);
    }
    executeBindingsOn(bottomBar);
    executeBindingsOn(titleBar);
  }
}
