/*
 * Implements the order-detail binding: views are collected into a 20-slot array, with three
 * included layouts nested in the LinearLayout at slot 1. Setting the order model, the address or
 * the listener stores it, raises its own dirty bit and schedules a rebind. executeBindings then
 * snapshots and clears the bits, recomputes only the values whose inputs changed, writes them to
 * the views and include bindings, and finally runs the includes' own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to all three includes.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover the root (0), the include container (1), the bound views 2–9, the
        // three includes 10–12 and the id-only views 13–19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The includes sit inside slot 1 and are stored at slots 10, 11 and 12, in the same order
        // as the names.
        sIncludes.setIncludes(1, 
            new String[] {"include_my_order_express_number", "include_my_order_qr_code", "include_order_detail"},
            new int[] {10, 11, 12},
            new int[] {R.layout.include_my_order_express_number, R.layout.include_my_order_qr_code, R.layout.include_order_detail});
        // Only the views in slots 13–19 are listed by id; slots 2–9 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 13);
        sViewsWithIds.put(R.id.tv_state_countdown, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.view4, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.view5, 18);
        sViewsWithIds.put(R.id.ll_sbtn_appraise, 19);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the three cases in onFieldChange. The constructor
        // passes the slots in parameter order; for example, sbtnAppraise is slot 9 and tvState is
        // slot 2.
        super(bindingComponent, root, 3
            , (IncludeMyOrderExpressNumberBinding) bindings[10]
            , (IncludeMyOrderQrCodeBinding) bindings[11]
            , (IncludeOrderDetailBinding) bindings[12]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[13]
            , (StateButton) bindings[9]
            , (StateButton) bindings[8]
            , (StateButton) bindings[7]
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[3]
            , (BrandTextView) bindings[6]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[5]
            , (View) bindings[16]
            , (View) bindings[18]
            );
        // Links each include to this binding as its container. This must come after super(), which
        // assigns the include fields.
        setContainedBinding(this.includeMyOrderExpressNumber);
        setContainedBinding(this.includeMyOrderQrCode);
        setContainedBinding(this.includeOrderDetail);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Every view in slots 0–9 has its tag cleared, while the id-only views in slots 13–19 are
        // left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sbtnAppraise.setTag(null);
        this.sbtnCloseOrder.setTag(null);
        this.sbtnContact.setTag(null);
        this.tvAddress.setTag(null);
        this.tvNamePhone.setTag(null);
        this.tvNote.setTag(null);
        this.tvState.setTag(null);
        this.view3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask that executeBindings tests (0x58, 0x48, 0x50,
                // 0x60), so it forces all blocks on the next pass. It replaces earlier bits rather
                // than adding to them.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so their own views refresh when executeBindingsOn runs
        // them.
        includeMyOrderExpressNumber.invalidateAll();
        includeMyOrderQrCode.invalidateAll();
        includeOrderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, even when this binding's own bits are clear.
        if (includeMyOrderExpressNumber.hasPendingBindings()) {
            return true;
        }
        if (includeMyOrderQrCode.hasPendingBindings()) {
            return true;
        }
        if (includeOrderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: orderModel, 4: address, 36: onClickListener
        if (38 == variableId) {
            setOrderModel((OrderModel) variable);
        }
        else if (4 == variableId) {
            setAddress((Address) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids leave every input untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderModel(@Nullable OrderModel OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized(this) {
            // 0x8 selects the order-model branches. It also satisfies the 0x58 mask, so
            // tvNamePhone is recomputed as well.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 38 that setVariable maps to this setter.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            // 0x10 triggers the address text and, through 0x58, the name-and-phone text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x20 reaches only the listener block guarded by 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so all of them follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeMyOrderExpressNumber.setLifecycleOwner(lifecycleOwner);
        includeMyOrderQrCode.setLifecycleOwner(lifecycleOwner);
        includeOrderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to the includes in the order qr code, order detail, express number,
        // which differs from the include slot order 10–12.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMyOrderQrCode((IncludeMyOrderQrCodeBinding) object, fieldId);
            case 1 :
                return onChangeIncludeOrderDetail((IncludeOrderDetailBinding) object, fieldId);
            case 2 :
                return onChangeIncludeMyOrderExpressNumber((IncludeMyOrderExpressNumberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMyOrderQrCode(IncludeMyOrderQrCodeBinding IncludeMyOrderQrCode, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other id returns false and leaves the
        // flags unchanged. Bits 0x1–0x4 fall inside no mask in executeBindings, so they only keep
        // hasPendingBindings true until the next pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeOrderDetail(IncludeOrderDetailBinding IncludeOrderDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeMyOrderExpressNumber(IncludeMyOrderExpressNumberBinding IncludeMyOrderExpressNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A setter that runs during the pass sets
        // fresh bits, which the next pass picks up instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderModelStateVisible = null;
        String orderModelTips = null;
        boolean orderModelIsShowHeXiaoNumber = false;
        String orderModelFullName = null;
        boolean orderModelStateVisibleEmpty = false;
        String orderModelOrder_status = null;
        String orderModelState = null;
        boolean orderModelTipsNotEmpty = false;
        String addressAddr = null;
        String orderModelSend_status = null;
        String orderModelIs_hexiao = null;
        String orderModelSbtnState = null;
        boolean orderModelIsShowHeXiaoCode = false;
        String addressMobile = null;
        String addressName = null;
        String TvNoteAndroidStringNameForm = null;
        int sbtnAppraiseAndroidVisibility = 0;
        int tvNoteVisibility = 0;
        // Inputs are read once into locals so that the whole pass works from one consistent set.
        OrderModel orderModel = mOrderModel;
        int includeMyOrderQrCodeRootVisibility = 0;
        Address address = mAddress;
        View.OnClickListener onClickListener = mOnClickListener;
        int includeMyOrderExpressNumberRootVisibility = 0;

        // Runs when the order model, the address or a full refresh (0x40) is pending.
        if ((dirtyFlags & 0x58L) != 0) {
                // Order-model work only. With orderModel null, every derived value keeps its
                // default: both include roots GONE, tvNote VISIBLE with the tips null, and
                // sbtnAppraise VISIBLE with null text.
                if ((dirtyFlags & 0x48L) != 0) {
                    if (orderModel != null) {
                        orderModelOrder_status = orderModel.order_status;
                        orderModelTips = orderModel.tips;
                        orderModelIs_hexiao = orderModel.is_hexiao;
                        orderModelSend_status = orderModel.send_status;
                    }
                    if (orderModel != null) {
                        // order_status feeds sbtnState, getStateVisible and getState, while
                        // send_status and is_hexiao feed the two hexiao checks.
                        orderModelSbtnState = orderModel.sbtnState(orderModelOrder_status);
                        orderModelStateVisible = orderModel.getStateVisible(orderModelOrder_status);
                        orderModelIsShowHeXiaoNumber = orderModel.isShowHeXiaoNumber(orderModelSend_status, orderModelIs_hexiao);
                        orderModelIsShowHeXiaoCode = orderModel.isShowHeXiaoCode(orderModelSend_status, orderModelIs_hexiao);
                        orderModelState = orderModel.getState(orderModelOrder_status, orderModelSend_status);
                    }
                    if (orderModelIsShowHeXiaoNumber) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    if (orderModelIsShowHeXiaoCode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // a null string counts as not empty here
                    boolean orderModelTipsEmpty = orderModelTips != null ? orderModelTips.isEmpty() : false;
                    // Rebuilt on every order-model change from two string resources and the tips,
                    // whatever tvNote's visibility turns out to be.
                    TvNoteAndroidStringNameForm = tvNote.getResources().getString(R.string.nameFormat, tvNote.getResources().getString(R.string.remarks),
                            orderModelTips);
                    // Follows the same null rule as the tips: a null stateVisible keeps
                    // sbtnAppraise VISIBLE, and only "" hides it.
                    orderModelStateVisibleEmpty = orderModelStateVisible != null ? orderModelStateVisible.isEmpty() : false;
                    // Each include's root is shown or hidden as a whole by its own check.
                    includeMyOrderExpressNumberRootVisibility = orderModelIsShowHeXiaoNumber ? View.VISIBLE : View.GONE;
                    includeMyOrderQrCodeRootVisibility = orderModelIsShowHeXiaoCode ? View.VISIBLE : View.GONE;
                    // For example, tips of "" give empty true, so tvNote and view3 become GONE.
                    // Tips of null give empty false, so both stay VISIBLE.
                    orderModelTipsNotEmpty = !orderModelTipsEmpty;
                    if (orderModelTipsNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    tvNoteVisibility = orderModelTipsNotEmpty ? View.VISIBLE : View.GONE;
                    if (orderModelStateVisibleEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    sbtnAppraiseAndroidVisibility = orderModelStateVisibleEmpty ? View.GONE : View.VISIBLE;
                }
                // Name and phone depend on both inputs, so they are rebuilt under the outer mask.
                // A null address passes null for both.
                if (address != null) {
                    addressName = address.name;
                    addressMobile = address.mobile;
                }
                if (orderModel != null) {
                    // With orderModel null, orderModelFullName stays null and tvNamePhone gets
                    // null text.
                    orderModelFullName = orderModel.getFullName(addressName, addressMobile);
                }
                // addr needs only the address, so an order-model change on its own skips it.
                if ((dirtyFlags & 0x50L) != 0) {
                    if (address != null) {
                        addressAddr = address.addr;
                    }
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The same order model is passed to all three includes, which bind it in the
            // executeBindingsOn calls below.
            this.includeMyOrderExpressNumber.getRoot().setVisibility(includeMyOrderExpressNumberRootVisibility);
            this.includeMyOrderExpressNumber.setOrderModel(orderModel);
            this.includeMyOrderQrCode.getRoot().setVisibility(includeMyOrderQrCodeRootVisibility);
            this.includeMyOrderQrCode.setOrderModel(orderModel);
            this.includeOrderDetail.setOrderModel(orderModel);
            TextViewBindingAdapter.setText(this.sbtnAppraise, orderModelStateVisible);
            this.sbtnAppraise.setVisibility(sbtnAppraiseAndroidVisibility);
            TextViewBindingAdapter.setText(this.sbtnCloseOrder, orderModelSbtnState);
            TextViewBindingAdapter.setText(this.tvNote, TvNoteAndroidStringNameForm);
            this.tvNote.setVisibility(tvNoteVisibility);
            TextViewBindingAdapter.setText(this.tvState, orderModelState);
            // view3 shares tvNote's visibility, so the two appear and disappear together.
            this.view3.setVisibility(tvNoteVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // One listener serves all three buttons, and a null listener is applied to each of
            // them as well.
            this.sbtnAppraise.setOnClickListener(onClickListener);
            this.sbtnCloseOrder.setOnClickListener(onClickListener);
            this.sbtnContact.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, addressAddr);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Mask 0x58 matches the outer block where orderModelFullName was computed.
            TextViewBindingAdapter.setText(this.tvNamePhone, orderModelFullName);
        }
        // Runs after the include models are set, so each include binds the new model in this same
        // pass.
        executeBindingsOn(includeMyOrderExpressNumber);
        executeBindingsOn(includeMyOrderQrCode);
        executeBindingsOn(includeOrderDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMyOrderQrCode
        flag 1 (0x2L): includeOrderDetail
        flag 2 (0x4L): includeMyOrderExpressNumber
        flag 3 (0x8L): orderModel
        flag 4 (0x10L): address
        flag 5 (0x20L): onClickListener
        flag 6 (0x40L): null
        flag 7 (0x80L): stateVisible empty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): stateVisible empty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isShowHeXiaoNumber ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isShowHeXiaoNumber ? View.VISIBLE : View.GONE
        flag 11 (0x800L): isShowHeXiaoCode ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): isShowHeXiaoCode ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): tips not empty ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): tips not empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
