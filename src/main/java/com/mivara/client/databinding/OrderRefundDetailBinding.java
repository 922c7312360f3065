/*
 * Displays refund details from three inputs: an Address (variable id 4), an OrderModel (id 38) and
 * a click listener (id 36). An included order-detail binding is observed as local field 0. Each
 * setter stores its value, sets one dirty bit (address 0x2, order 0x4, listener 0x8) and requests
 * a rebind; invalidateAll uses 0x10. executeBindings copies and clears the bits under the lock and
 * derives texts and VISIBLE/GONE states from the OrderModel helper methods. It writes only the
 * views whose inputs changed, then runs the included binding.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class OrderRefundDetailBinding extends ActivityRefundDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView scrollRoot;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RelativeLayout refundAddressLayout;
    @NonNull
    private final RelativeLayout refundPriceLayout;
    private long dirtyFlags = -1L;

    static {
        // 24 slots. include_order_detail sits inside the container in slot 1, and its binding is
        // placed in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1,
                new String[]{"include_order_detail"},
                new int[]{13},
                new int[]{R.layout.include_order_detail});
        sViewsWithIds = new SparseIntArray();
        // The id-tagged views that carry no bindings take slots 14 to 23.
        sViewsWithIds.put(R.id.rl_top, 14);
        sViewsWithIds.put(R.id.tv_refund_address, 15);
        sViewsWithIds.put(R.id.tv_refund_shop_info, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.tv_refund_price, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.ll_bottom, 21);
        sViewsWithIds.put(R.id.view4, 22);
        sViewsWithIds.put(R.id.ll_sbtn_appraise, 23);
    }

    public OrderRefundDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private OrderRefundDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 1 observed local field, which is the included title bar held in slot 13.
        super(bindingComponent, view, 1
                , (IncludeOrderDetailBinding) objects[13]
                , (LinearLayout) objects[21]
                , (LinearLayout) objects[23]
                , (RelativeLayout) objects[14]
                , (StateButton) objects[11]
                , (StateButton) objects[4]
                , (StateButton) objects[12]
                , (BrandTextView) objects[15]
                , (BrandTextView) objects[6]
                , (BrandTextView) objects[7]
                , (BrandTextView) objects[10]
                , (BrandTextView) objects[9]
                , (BrandTextView) objects[16]
                , (BrandTextView) objects[18]
                , (BrandTextView) objects[2]
                , (BrandTextView) objects[3]
                , (View) objects[17]
                , (View) objects[19]
                , (View) objects[20]
                , (View) objects[22]);
        // Registers the included binding as a contained binding of this one.
        this.setContainedBinding(this.includedTitleBar);
        this.scrollRoot = (NestedScrollView) objects[0];
        this.scrollRoot.setTag(null);
        this.containerLayout = (LinearLayout) objects[1];
        this.containerLayout.setTag(null);
        // These two layouts are kept here because executeBindings toggles their visibility.
        this.refundAddressLayout = (RelativeLayout) objects[5];
        this.refundAddressLayout.setTag(null);
        this.refundPriceLayout = (RelativeLayout) objects[8];
        this.refundPriceLayout.setTag(null);
        // Each of these views receives text, visibility or a listener in executeBindings, so its
        // mapping tag is cleared.
        this.payButton.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.amountText.setTag(null);
        this.orderNoText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.remarkText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setAddress((Address) variable);
        } else if (38 == variableId) {
            setOrderModel((OrderModel) variable);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which falls inside every mask tested in executeBindings (0x12, 0x14,
            // 0x16 and 0x18), so a full invalidation rewrites every bound view.
            this.dirtyFlags = 16;
        }
        // The include is invalidated too, so its views refresh along with this screen.
        this.includedTitleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeDetail((IncludeOrderDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeDetail(IncludeOrderDetailBinding IncludeDetail, int fieldId) {
        // Only fieldId 0 marks the include's bit 0x1; since no mask in executeBindings includes
        // 0x1, this flags pending work without rewriting any of this binding's views.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(@Nullable Address address) {
        this.mAddress = address;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Notifies property 4, the same id setVariable uses for the address.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // 0x8 is tested only by the 0x18 mask, so a listener change rewires the three buttons
            // and leaves texts and visibility alone.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setOrderModel(@Nullable OrderModel orderModel) {
        this.mOrderModel = orderModel;
        synchronized (this) {
            // 0x4 belongs to the 0x14 and 0x16 masks, so an order change recomputes every
            // order-derived text and visibility and also the combined name.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Unless the 0x14 block runs, these visibility locals keep 0, which equals View.VISIBLE.
        // They are only written to views under the same 0x14 mask, so the default never reaches a
        // view.
        int confirmBtnVisibility = 0;
        int cancelBtnVisibility = 0;
        Address address = this.mAddress;
        OrderModel orderModel = this.mOrderModel;
        String fullName = null;
        int refundAddressVisibility = 0;
        String refundAddress = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        String confirmBtnText = null;
        String refundCash = null;
        int refundCashVisibility = 0;
        String cashString = null;
        int refundPriceVisibility = 0;
        int refuseCauseVisibility = 0;
        String state = null;
        String returnMsg = null;
        int payBtnVisibility = 0;

        // 0x16 is address, order or full invalidation. The combined name depends on both the
        // address and the order, so either one changing recomputes it.
        if ((dirtyFlags & 0x16L) != 0) {
            String user_name = null;
            String tel = null;

            // With no address, name and mobile stay null, and getFullName is still called with the
            // nulls when an order is present.
            if (address != null) {
                user_name = address.name;
                tel = address.mobile;
            }

            if (orderModel != null) {
                // Without an order model fullName stays null, so orderNoText is set to null text.
                fullName = orderModel.getFullName(user_name, tel);
            }

            // Only an address change or a full invalidation recomputes the refund address.
            if ((dirtyFlags & 0x12L) != 0 && address != null) {
                refundAddress = address.addr;
            }
            // 0x14 is an order change or a full invalidation; everything in this block comes from
            // the order model.
            if ((dirtyFlags & 0x14L) != 0) {
                int need_returns_button = 0;
                String refund_type = null;
                String send_status = null;
                String order_status = null;
                String express = null;
                boolean refundAddressVisibleFlag = false;
                boolean refundApplyBtnVisibleFlag = false;
                boolean refuseCauseVisibleFlag = false;
                boolean refundCashVisibleFlag = false;
                boolean refundPriceVisibleFlag = false;

                // With a null order model every flag stays false and every string null, so all the
                // flag-driven views below end up GONE.
                if (orderModel != null) {
                    send_status = orderModel.send_status;
                    order_status = orderModel.order_status;
                    refundCash = orderModel.refund_cash;
                    need_returns_button = orderModel.need_returns_button;
                    refund_type = orderModel.refund_type;
                    express = orderModel.express;
                    // Each visibility and text decision is handed to an OrderModel method keyed on
                    // the raw status fields read just above.
                    refundAddressVisibleFlag = orderModel.isShowAddress(order_status, refund_type);
                    refundApplyBtnVisibleFlag = orderModel.isShowBtn(order_status, need_returns_button);
                    cashString = orderModel.cashString(order_status);
                    confirmBtnText = orderModel.isShowBtnString(order_status);
                    refuseCauseVisibleFlag = orderModel.isShowRefuseCause(order_status);
                    refundCashVisibleFlag = orderModel.isShowCash(order_status);
                    refundPriceVisibleFlag = orderModel.isShowRefundPrice(order_status, refund_type);
                    state = orderModel.getState(order_status, send_status);
                    returnMsg = orderModel.getReturnMsg(express);
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (refundAddressVisibleFlag) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (refundApplyBtnVisibleFlag) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (refuseCauseVisibleFlag) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (refundCashVisibleFlag) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (refundPriceVisibleFlag) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // order_status must be a decimal integer string. When orderModel is null it stays
                // null, and the status is taken as 0.
                int intOrderStatus = order_status != null ? Integer.parseInt(order_status) : 0;
                // A null express counts as not empty. For example, with no order model express is
                // null, expressEmpty is false, and the cancel button ends up VISIBLE, while an
                // empty string hides it.
                boolean expressEmpty = express != null ? express.isEmpty() : false;

                // Each boolean becomes VISIBLE when true and GONE when false, so hidden views take
                // up no layout space.
                refundAddressVisibility = refundAddressVisibleFlag ? View.VISIBLE : View.GONE;
                confirmBtnVisibility = refundApplyBtnVisibleFlag ? View.VISIBLE : View.GONE;
                refuseCauseVisibility = refuseCauseVisibleFlag ? View.VISIBLE : View.GONE;
                refundCashVisibility = refundCashVisibleFlag ? View.VISIBLE : View.GONE;
                refundPriceVisibility = refundPriceVisibleFlag ? View.VISIBLE : View.GONE;
                // the pay button is shown only for order status 4
                boolean payBtnVisibleFlag = intOrderStatus == 4;
                // the cancel button is shown only when express info is present
                boolean expressInfoVisibleFlag = !expressEmpty;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (payBtnVisibleFlag) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (expressInfoVisibleFlag) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                payBtnVisibility = payBtnVisibleFlag ? View.VISIBLE : View.GONE;
                cancelBtnVisibility = expressInfoVisibleFlag ? View.VISIBLE : View.GONE;
            }
        }

        // 0x18 is a listener change or a full invalidation. All three buttons share one listener,
        // which has to tell them apart by the clicked view.
        if ((dirtyFlags & 0x18L) != 0) {
            this.payButton.setOnClickListener(clickListener);
            this.cancelButton.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The refund address text goes into the view held as amountText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, refundAddress);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The included binding receives the same order model, so its content follows this
            // screen's order.
            this.includedTitleBar.setOrder(orderModel);
            this.refundAddressLayout.setVisibility(refundAddressVisibility);
            this.refundPriceLayout.setVisibility(refundPriceVisibility);
            this.payButton.setVisibility(payBtnVisibility);
            this.cancelButton.setVisibility(cancelBtnVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmBtnText);
            this.confirmButton.setVisibility(confirmBtnVisibility);
            // The refund cash text and its visibility go to the view held as nameText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, refundCash);
            this.nameText.setVisibility(refundCashVisibility);
            // The view held as timeText shows cashString but takes its visibility from the
            // refuse-cause flag.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, cashString);
            this.timeText.setVisibility(refuseCauseVisibility);
            // The order state goes to remarkText and the return message from getReturnMsg goes to
            // priceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, state);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, returnMsg);
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // Written under 0x16 because fullName changes with the address or with the order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, fullName);
        }
        // Runs after setOrder above, so the included binding applies the new order in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.includedTitleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner as this binding.
        this.includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }
}
