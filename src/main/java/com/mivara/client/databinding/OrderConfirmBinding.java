/*
 * Binds an order confirmation layout: a ScrollView root and 21 views handed to
 * SubmitDetailActivityBinding, five of which get the same click handler. The public constructor
 * maps 22 slots. The private constructor passes the views to the superclass, clears the tags of
 * the root and the five clickable views and calls invalidateAll(). setClickHandler() stores the
 * handler, sets bit 0x2 and requests a rebind. executeBindings() then assigns the handler to
 * container, submitButton, cancelButton, priceText and phoneText. setOrder() only stores the
 * order.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

/**
 * Binds 22 views (indices 0 to 21). The click handler is the one variable that executeBindings() applies to
 * views.
 */
public class OrderConfirmBinding extends SubmitDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen ids take slots 6 to 21; slots 0 to 5 are the root and the five views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.tv_business_name, 8);
        sViewsWithIds.put(R.id.iv_goods_avatar, 9);
        sViewsWithIds.put(R.id.tv_goods_name, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.brandTextView, 13);
        sViewsWithIds.put(R.id.tv_express_delivery, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.tv_note, 16);
        sViewsWithIds.put(R.id.et_note, 17);
        sViewsWithIds.put(R.id.view5, 18);
        sViewsWithIds.put(R.id.view4, 19);
        sViewsWithIds.put(R.id.tv_total, 20);
        sViewsWithIds.put(R.id.tv_total_price, 21);
    }
    @NonNull
    private final ScrollView mboundView0;

    public OrderConfirmBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, indices 0 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrder(@Nullable OrderModel order) {
        // Stored only; nothing in executeBindings() reads mOrder, and no dirty bit or rebind
        // follows.
        this.mOrder = order;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        // Setting the bit under the lock keeps it from being lost while executeBindings() clears the flags on
        // another thread.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 36 is the id setVariable() routes to this method.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 36 and 38 are handled and any other returns false; an object of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 36 :
                setClickHandler((View.OnClickListener) variable);
                break;
            case 38 :
                setOrder((OrderModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private OrderConfirmBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields, since onFieldChange() never reports a change. The slots go in the
        // superclass parameter order, with slot 13 first and slot 18 last.
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[13]
            , (BrandEditText) bindings[17]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[4]
            , (StateButton) bindings[3]
            , (StateButton) bindings[5]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[8]
            , (BrandTextView) bindings[14]
            , (BrandTextView) bindings[10]
            , (BrandTextView) bindings[1]
            , (BrandTextView) bindings[16]
            , (BrandTextView) bindings[12]
            , (BrandTextView) bindings[11]
            , (BrandTextView) bindings[20]
            , (BrandTextView) bindings[21]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[15]
            , (View) bindings[19]
            , (View) bindings[18]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.priceText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // invalidateAll() replaces the all-ones initial flags with the single invalidate-all bit 0x4, so the
        // first pass sets all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR. Bit 0x2 is already covered because every mask
                // executeBindings() tests, 0x6, includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, because it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a handler set during this pass keeps
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null; if neither bit is set they stay null, but the second block is
        // then skipped and no listener is touched.
        android.view.View.OnClickListener clickHandlerContainer = null;
        android.view.View.OnClickListener clickHandlerSubmitButton = null;
        android.view.View.OnClickListener clickHandlerCancelButton = null;
        android.view.View.OnClickListener clickHandlerPriceText = null;
        android.view.View.OnClickListener clickHandlerPhoneText = null;
        android.view.View.OnClickListener clickHandler = this.mClickHandler;

        // 0x2: click handler changed, 0x4: everything invalidated
        if ((dirtyFlags & 0x6L) != 0) {
            clickHandlerContainer = clickHandler;
            clickHandlerSubmitButton = clickHandler;
            clickHandlerCancelButton = clickHandler;
            clickHandlerPriceText = clickHandler;
            clickHandlerPhoneText = clickHandler;
        }
        // setClickHandler(null) leaves 0x2, and 0x2 & 0x6 = 0x2, so all five views get a null
        // listener, which replaces any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickHandlerContainer);
            this.submitButton.setOnClickListener(clickHandlerSubmitButton);
            this.cancelButton.setOnClickListener(clickHandlerCancelButton);
            this.priceText.setOnClickListener(clickHandlerPriceText);
            this.phoneText.setOnClickListener(clickHandlerPhoneText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
