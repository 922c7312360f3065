/*
 * Binds a registration step layout whose only bound input is the step object. Once a step is set,
 * clicks on the next button are forwarded to that step's onRegisterClick. setStep sets bit 1 and
 * requests a rebind, invalidateAll sets bit 2, and executeBindings reassigns the button listener
 * when either bit (mask 3) is set. One StepClickListener is created when first needed and kept for
 * later passes; bindStep changes which step it forwards to.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.QuickRegisitStep;

public class FragmentQuickRegisterStepBinding extends FragmentQuickRegisitStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Kept across passes; each rebind only changes the step it points at.
     */
    private StepClickListener mStepClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The username field has an id but no expressions, so it takes slot 2 of the 3-slot array.
        sViewsWithIds.put(R.id.username, 2);
    }

    public FragmentQuickRegisterStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 9 carries the step; any other id is reported as not used.
        if (9 == variableId) {
            setStep((QuickRegisitStep) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind, and it passes the mask 3 check in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int state) {
        return false;
    }

    @Override
    public void setStep(@Nullable QuickRegisitStep Step) {
        this.step = Step;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickRegisitStep step = this.step;
        // Stays null when step is null, so the button's listener is cleared instead of still
        // pointing at an older step.
        StepClickListener StepNextStepOnClickAndroidViewViewOnClickListener = null;

        long dirtyFlag1 = dirtyFlags & 3;

        if (dirtyFlag1 != 0) {
            if (step != null) {
                StepClickListener value = this.mStepClickListener;
                if (value == null) {
                    value = new StepClickListener();
                    this.mStepClickListener = value;
                }
                StepNextStepOnClickAndroidViewViewOnClickListener = value.bindStep(step);
            }
        }
        if (dirtyFlag1 != 0) {
            // For example, invalidateAll sets 2 and 2 & 3 is nonzero, so this call runs even with
            // a null step and sets a null listener.
            this.nextButton.setOnClickListener(StepNextStepOnClickAndroidViewViewOnClickListener);
        }
    }

    private FragmentQuickRegisterStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the button and slot 2 is the id-mapped edit text. The local field count is 0
        // because nothing here is observed.
        super(bindingComponent, root, 0, (Button) bindings[1], (EditText) bindings[2]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Holds the current step and forwards each click on the view it is attached to.
     */
    public static class StepClickListener implements View.OnClickListener {
        private QuickRegisitStep step;

        public StepClickListener bindStep(QuickRegisitStep value) {
            this.step = value;
            // Returns null for a null step, so the result can be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // When executeBindings installs this listener, step is non-null, because bindStep is
            // only called there with a non-null step.
            this.step.onRegisterClick(arg0);
        }
    }
}
