// Stand-in for android.databinding.ViewStubProxy of the data-binding runtime (com.android.databinding:library),
// which no registry serves; written for this project. Holds a ViewStub of a bound layout; once the stub is
// inflated, the inflated layout gets its binding.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                DataBindingComponent component = mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
                mViewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout, or null before the stub is inflated. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
