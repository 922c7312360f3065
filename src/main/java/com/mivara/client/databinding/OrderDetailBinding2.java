/*
 * Binds the order-detail screen, which holds three included sub-bindings plus a set of text views
 * and state buttons. These are refreshed from an order model, an address and a click listener.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings snapshots and clears that word, then updates only the view groups whose
 * mask meets the snapshot. Changes inside the includes arrive through onFieldChange, and
 * invalidation, pending checks, lifecycle owners and binding passes are all forwarded to the three
 * includes.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class OrderDetailBinding2 extends OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // IncludedLayouts is sized to the same 20 slots as mapBindings. setIncludes places the
        // three layouts inside the view in slot 1 and stores their bindings in slots 10, 11 and
        // 12, following the order of the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"include_my_order_express_number", "include_my_order_qr_code", "include_order_detail"}, new int[]{10, 11, 12},
                new int[]{R.layout.include_my_order_express_number, R.layout.include_my_order_qr_code, R.layout.include_order_detail});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag take slots 13 to 19, after the included bindings.
        sViewsWithIds.put(R.id.rl_top, 13);
        sViewsWithIds.put(R.id.tv_state_countdown, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.view4, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.view5, 18);
        sViewsWithIds.put(R.id.ll_sbtn_appraise, 19);
    }

    public OrderDetailBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields watched through onFieldChange, one for each included
        // binding. Each slot is cast to the type the superclass constructor expects at that
        // position.
        super(bindingComponent, root, 3
                , (IncludeMyOrderExpressNumberBinding) bindings[10]
                , (IncludeMyOrderQrCodeBinding) bindings[11]
                , (IncludeOrderDetailBinding) bindings[12]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[19]
                , (RelativeLayout) bindings[13]
                , (StateButton) bindings[7]
                , (StateButton) bindings[8]
                , (StateButton) bindings[9]
                , (BrandTextView) bindings[14]
                , (BrandTextView) bindings[4]
                , (BrandTextView) bindings[3]
                , (BrandTextView) bindings[2]
                , (BrandTextView) bindings[6]
                , (View) bindings[15]
                , (View) bindings[16]
                , (View) bindings[18]
                , (View) bindings[5]
        );
        // Marks each include as contained in this binding.
        setContainedBinding(this.includeAddress);
        setContainedBinding(this.includeOrder);
        setContainedBinding(this.includeFooter);
        // The scroll-view root and the LinearLayout that holds the includes are kept as private
        // fields. Their tags, like those of the other tagged views, are cleared once captured.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.stateButton3.setTag(null);
        this.stateButton2.setTag(null);
        this.stateButton1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        this.textView4.setTag(null);
        this.view4.setTag(null);
        setRootTag(root);
        // The first pass is queued here, so a new instance refreshes its views even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts. The includes are checked in turn after this
        // binding's own flags.
        if (includeAddress.hasPendingBindings()) {
            return true;
        }
        if (includeOrder.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the all bit. Every mask tested in executeBindings (0x48, 0x50, 0x58, 0x60)
            // contains it, so the next pass refreshes every bound view.
            mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so their own next passes also redo everything.
        includeAddress.invalidateAll();
        includeOrder.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes the three known variable ids to their setters. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (38 == variableId) {
            setOrderModel((com.mivara.client.model.OrderModel) variable);
        } else if (4 == variableId) {
            setAddress((com.mivara.client.model.Address) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the three watched includes. Each handler reacts only to
        // fieldId 0, where it sets its own bit and returns true to ask for a rebind; any other
        // fieldId returns false.
        switch (localFieldId) {
            case 0:
                return onChangeQrCode((IncludeMyOrderQrCodeBinding) object, fieldId);
            case 1:
                return onChangeOrderDetail((IncludeOrderDetailBinding) object, fieldId);
            case 2:
                return onChangeExpressNumber((IncludeMyOrderExpressNumberBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQrCode(IncludeMyOrderQrCodeBinding QrCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderDetail(IncludeOrderDetailBinding OrderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpressNumber(IncludeMyOrderExpressNumberBinding ExpressNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(@android.support.annotation.Nullable com.mivara.client.model.Address Address) {
        this.address = Address;
        synchronized (this) {
            // 0x10 falls in masks 0x50 and 0x58, so the next pass rewrites only the address line
            // in textView2 and the name line in textView3.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable maps to setAddress.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x20 is tested only by mask 0x60, so a new listener is reattached to the three state
            // buttons and to nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setOrderModel(@android.support.annotation.Nullable com.mivara.client.model.OrderModel OrderModel) {
        this.orderModel = OrderModel;
        synchronized (this) {
            // 0x8 is in masks 0x48 and 0x58. The next pass recomputes every order-derived text and
            // visibility and pushes the model into the three includes. It also redoes the name
            // line, because that line comes from the order's getFullName.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen together under the lock. A setter called during the
            // pass therefore sets bits for the following pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderModel orderModel = this.orderModel;
        Address address = this.address;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0 equals View.VISIBLE, so the state button stays visible unless the code below finds an
        // empty state label.
        int stateVisibleVisibility = 0;
        String orderState;
        int expressNumberVisibility;
        int qrCodeVisibility;
        int tipsVisibility;
        String orderSbtnState;
        String addressAddr;
        String remarks;
        String orderStateVisible;
        String fullName;
        // Example: after only setAddress the snapshot is 0x10. It passes 0x58 but not 0x48, so the
        // else branch below nulls the order values, and later only textView2 and textView3 are
        // written because the 0x48 block is skipped.
        if ((dirtyFlags & 0x58L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                String orderOrderStatus;
                String orderTips;
                String orderIsHexiao;
                String orderSendStatus;
                // A null model yields null for every raw field. The model's methods below are then
                // skipped, and both show flags stay false, which hides the two includes.
                if (orderModel != null) {
                    orderOrderStatus = orderModel.order_status;
                    orderTips = orderModel.tips;
                    orderIsHexiao = orderModel.is_hexiao;
                    orderSendStatus = orderModel.send_status;
                } else {
                    orderOrderStatus = null;
                    orderTips = null;
                    orderIsHexiao = null;
                    orderSendStatus = null;
                }
                boolean showHeXiaoNumber;
                boolean showHeXiaoCode;
                if (orderModel != null) {
                    // Each derived value comes from the model's own methods, fed with the raw
                    // status fields read above.
                    orderSbtnState = orderModel.sbtnState(orderOrderStatus);
                    orderStateVisible = orderModel.getStateVisible(orderOrderStatus);
                    showHeXiaoNumber = orderModel.isShowHeXiaoNumber(orderSendStatus, orderIsHexiao);
                    showHeXiaoCode = orderModel.isShowHeXiaoCode(orderSendStatus, orderIsHexiao);
                    orderState = orderModel.getState(orderOrderStatus, orderSendStatus);
                } else {
                    orderState = null;
                    orderSbtnState = null;
                    orderStateVisible = null;
                    showHeXiaoCode = false;
                    showHeXiaoNumber = false;
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    if (showHeXiaoNumber) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    if (showHeXiaoCode) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // A null tips string counts as not empty, so textView5 and view4 stay visible;
                // only an empty string hides them.
                boolean tipsEmpty = orderTips != null ? orderTips.isEmpty() : false;
                // The remarks line is the nameFormat string filled with the remarks label and the
                // tips text, resolved through textView5's resources.
                remarks = this.textView5.getResources().getString(R.string.nameFormat,
                        this.textView5.getResources().getString(R.string.remarks), orderTips);
                // The same null rule applies here: a null state label leaves stateButton3 visible,
                // while an empty one hides it.
                boolean stateVisibleEmpty = orderStateVisible != null ? orderStateVisible.isEmpty() : false;
                expressNumberVisibility = showHeXiaoNumber ? View.VISIBLE : View.GONE;
                qrCodeVisibility = showHeXiaoCode ? View.VISIBLE : View.GONE;
                boolean hasTips = !tipsEmpty;
                if ((dirtyFlags & 0x48L) != 0) {
                    if (hasTips) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                boolean hasStateVisible = !stateVisibleEmpty;
                tipsVisibility = hasTips ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x48L) != 0) {
                    if (hasStateVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (!hasStateVisible) {
                    stateVisibleVisibility = View.GONE;
                }
            } else {
                remarks = null;
                orderState = null;
                orderSbtnState = null;
                orderStateVisible = null;
                // These zeros never reach a view. The values are used only in the 0x48 block, and
                // that block is ruled out whenever this branch runs.
                tipsVisibility = 0;
                qrCodeVisibility = 0;
                expressNumberVisibility = 0;
            }
            String addressName;
            String addressMobile;
            // A null address passes null name and mobile to getFullName.
            if (address != null) {
                addressName = address.name;
                addressMobile = address.mobile;
            } else {
                addressName = null;
                addressMobile = null;
            }
            // Without an order model the name line is null, even when an address is set.
            if (orderModel != null) {
                fullName = orderModel.getFullName(addressName, addressMobile);
            } else {
                fullName = null;
            }
            // The address text is read only when the address bit or the all bit is dirty. After an
            // order-only change it stays null, but textView2 is not written in that case either.
            if ((dirtyFlags & 0x50L) != 0 && address != null) {
                addressAddr = address.addr;
            } else {
                addressAddr = null;
            }
        } else {
            orderStateVisible = null;
            orderSbtnState = null;
            remarks = null;
            orderState = null;
            addressAddr = null;
            fullName = null;
            stateVisibleVisibility = 0;
            qrCodeVisibility = 0;
            expressNumberVisibility = 0;
            tipsVisibility = 0;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Each include's root visibility follows its own show flag: expressNumberVisibility
            // for includeAddress and qrCodeVisibility for includeOrder. includeFooter gets the
            // model but its visibility is not changed here.
            this.includeAddress.getRoot().setVisibility(expressNumberVisibility);
            this.includeAddress.setOrder(orderModel);
            this.includeOrder.getRoot().setVisibility(qrCodeVisibility);
            this.includeOrder.setOrder(orderModel);
            this.includeFooter.setOrder(orderModel);
            TextViewBindingAdapter.setText(this.stateButton3, orderStateVisible);
            this.stateButton3.setVisibility(stateVisibleVisibility);
            TextViewBindingAdapter.setText(this.stateButton2, orderSbtnState);
            TextViewBindingAdapter.setText(this.textView5, remarks);
            this.textView5.setVisibility(tipsVisibility);
            TextViewBindingAdapter.setText(this.textView4, orderState);
            this.view4.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // All three state buttons share the one listener whenever it or the all bit changed.
            this.stateButton3.setOnClickListener(clickListener);
            this.stateButton2.setOnClickListener(clickListener);
            this.stateButton1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, addressAddr);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, fullName);
        }
        // The includes run their own passes last, after receiving the order above, so they render
        // the new model in this same pass.
        ViewDataBinding.executeBindingsOn(includeAddress);
        ViewDataBinding.executeBindingsOn(includeOrder);
        ViewDataBinding.executeBindingsOn(includeFooter);
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that all three includes follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAddress.setLifecycleOwner(lifecycleOwner);
        this.includeOrder.setLifecycleOwner(lifecycleOwner);
        this.includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    // 0x1 qr code, 0x2 order detail, 0x4 express number, 0x8 order, 0x10 address, 0x20 click listener, 0x40 all
    private long mDirtyFlags = -1L;
}
