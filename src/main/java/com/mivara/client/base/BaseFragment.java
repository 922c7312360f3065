/*
 * Builds the fragment's view once, inside the same frame layout the activities use, with the
 * subclass layout from getLayoutId added to the frame's container. It then runs initView and
 * initData on the new views. Later onCreateView calls return the kept rootView again, detached
 * first from its old parent.
 */
package com.mivara.client.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.databinding.BaseActivityBinding;

/**
 * @Description: Fragment 基类
 */

public abstract class BaseFragment<T extends ViewDataBinding, P extends BasePresenter> extends BaseRxFragment<P> {

    protected BaseActivityBinding baseBinding;
    protected T contentBinding;
    protected View rootView;

    protected abstract int getLayoutId();

    /**
     * The subclass's set-up hook, run once after the views are built; fragments override it as
     * initView or as initData.
     */
    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new presenter is created on every call, including calls that reuse the kept rootView.
        presenter = createPresenter();
        if (rootView == null) {
            baseBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.activity_base, null, false);
            // A layout id of zero or less means there is no content layout: contentBinding stays
            // null and the frame is returned empty.
            if (getLayoutId() > 0) {
                contentBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentBinding.getRoot().setLayoutParams(params);
            }
            RelativeLayout container2 = (RelativeLayout) baseBinding.getRoot().findViewById(R.id.container);
            if (contentBinding != null) {
                container2.addView(contentBinding.getRoot());
            }
            rootView = baseBinding.getRoot();
            initView();
            initData();
        }
        // A view can have only one parent, so the kept root is removed from its old container
        // before the fragment manager adds it to the new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
