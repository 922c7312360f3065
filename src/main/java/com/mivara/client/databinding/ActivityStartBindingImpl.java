/*
 * Connects the start screen's views to an AppStartActivity handler. setActivity, or setVariable
 * with id 9, stores the handler, sets a dirty bit and calls requestRebind, which schedules
 * executeBindings. executeBindings turns the handler into two reusable click listeners and
 * attaches them to logoImage and versionText. The long mDirtyFlags is the state these methods
 * share, and it is read or written under the binding's own lock. It starts with every bit set, and
 * the constructor's invalidateAll narrows it to the full-refresh bit. A null handler leaves both
 * views with no click listener.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binding for the start screen. The FrameLayout root is slot 0. Clicks on logoImage and versionText
 * go to the AppStartActivity set as handler.
 */
public class ActivityStartBindingImpl extends ActivityStartBinding {

    /**
     * No included layouts are mapped, so mapBindings creates no child bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerSkipPageAndroi;
    /**
     * Both listener objects are created the first time a non-null handler is bound and are then
     * kept. Later rebinds only swap the handler inside them through setValue, so the same objects
     * are reattached.
     */
    @Nullable
    private OnClickListenerImpl1 mHandlerJumpToActAndro;

    public ActivityStartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are root (0), logoImage (1) and versionText (2), matching the casts in the
        // private constructor. No view is looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array filled by mapBindings. The local field count of 0 passed to super
     * means this binding observes no fields.
     */
    private ActivityStartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
        );
        // Clearing each tag removes the marker mapBindings used to find that view's slot.
        this.logoImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionText.setTag(null);
        // Stores this binding on the root view, so later binding lookups on the root return this
        // instance.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the listeners are applied
        // once even if no handler is ever set; in that case they are applied as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable. executeBindings tests flags with mask 0x3, so
                // this bit forces every binding to run. Assigning the bit instead of OR-ing it
                // drops any earlier bit, and nothing is lost because the mask covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until the next executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id setActivity reports to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (9 == variableId) {
            setActivity((com.mivara.client.ui.activity.AppStartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.mivara.client.ui.activity.AppStartActivity Handler) {
        this.mActivity = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change. It passes executeBindings' 0x3 mask, so the next
            // pass rebuilds both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step. A setActivity during the rebind sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local, so both listeners are built from the same value.
        com.mivara.client.ui.activity.AppStartActivity handler = mActivity;
        OnClickListenerImpl handlerSkipPageAndroi = null;
        OnClickListenerImpl1 handlerJumpToActAndro = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler, neither cached listener is touched, both locals stay null,
                // and the setOnClickListener calls below clear both views. For example, after
                // setActivity(a) and then setActivity(null), the cached listener still holds a,
                // but null is what gets installed.
                if (handler != null) {
                    // read handler::skipPage
                    handlerSkipPageAndroi = (((mHandlerSkipPageAndroi == null) ? (mHandlerSkipPageAndroi = new OnClickListenerImpl()) : mHandlerSkipPageAndroi).setValue(handler));
                    // read handler::jumpToAct
                    handlerJumpToActAndro = (((mHandlerJumpToActAndro == null) ? (mHandlerJumpToActAndro = new OnClickListenerImpl1()) : mHandlerJumpToActAndro).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // logoImage's clicks reach jumpToAct and versionText's clicks reach skipPage, through
            // the listener classes below.
            this.logoImage.setOnClickListener(handlerJumpToActAndro);
            this.versionText.setOnClickListener(handlerSkipPageAndroi);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. It is replaced on each rebind that has a
         * non-null handler.
         */
        private com.mivara.client.ui.activity.AppStartActivity value;
        /**
         * Returns null for a null handler, so the caller installs no listener at all rather than
         * one whose onClick has no target.
         */
        public OnClickListenerImpl setValue(com.mivara.client.ui.activity.AppStartActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because an instance is only installed after setValue has
            // returned it for a non-null handler.
            this.value.skipPage(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks to jumpToAct.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.AppStartActivity value;
        public OnClickListenerImpl1 setValue(com.mivara.client.ui.activity.AppStartActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpToAct(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
