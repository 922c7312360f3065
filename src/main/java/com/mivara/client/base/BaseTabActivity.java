/*
 * Typed activity base that creates its presenter, sets the layout through data binding and then
 * calls initView, in that order.
 */
package com.mivara.client.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

public abstract class BaseTabActivity<T extends ViewDataBinding, P extends BasePresenter> extends BaseRxActivity<P> {
    protected T binding;
    protected P presenter4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that BaseRxActivity forwards onCreate2 to it.
        // presenter4 keeps the reference typed as P.
        presenter = presenter4 = createPresenter();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Runs after binding is assigned, so initView can use it.
        initView();
    }

    @Override
    protected abstract void initView();

    /**
     * 注入presenter4
     */
    protected abstract P createPresenter();

    protected abstract int getLayoutId();
}
