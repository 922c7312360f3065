/*
 * Holds a screen's view and model for its logic, and receives lifecycle calls through
 * LifecycleCallback. Each of the two is kept both in a weak reference and in a plain field. The
 * constructor binds the view, then the model, and then registers this presenter on the model when
 * the model is a BaseActivity or BaseFragmentActivity, so that the model's lifecycle calls reach
 * it. onDestroy drops both references unless the model is a BaseFragmentActivity. The other
 * lifecycle hooks are empty so that subclasses can override them.
 */
package com.mivara.client.base;

import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 内存泄漏做了安全处理
 *
 * @param <V> View
 * @param <T> Model
 */
public abstract class BasePresenter<V extends BaseView, T> implements LifecycleCallback {
    /***
     * Model Ref
     **/
    protected Reference<T> modelRef;
    protected Reference<V> viewRef;
    protected V view;
    protected T model;
    //提供加载数量
    protected int pageSize = 200;

    public BasePresenter(V view, T model) {
        bindView(view);
        bindModel(model);
        // Uses the argument for the type test but checks getModel() first, so registration happens
        // only when bindModel stored a non-null model.
        attachToModel(model);
    }

    //初始化 MODEL 是否为空
    private void bindModel(T model) {
        if (model != null) {
            modelRef = new WeakReference<>(model);
            this.model = modelRef.get();
        }
    }

    private void bindView(V v) {
        if (v != null) {
            viewRef = new WeakReference<>(v);
            view = viewRef.get();
        }
    }

    private void clearModel() {
        if (hasModel()) {
            modelRef.clear();
            modelRef = null;
        }
    }

    private void clearView() {
        if (hasView()) {
            viewRef.clear();
            viewRef = null;
        }
    }

    private void attachToModel(T model) {
        if (getModel() != null) {
            if (model instanceof BaseActivity) {
                ((BaseActivity) getModel()).setPresenter(this);
            } else if (model instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) getModel()).setLifecycleCallback(this);
            }
        }
    }

    public T getModel() {
        // Null before any non-null model was bound or after clearModel. Otherwise it is whatever
        // the weak reference still holds.
        if (modelRef == null)
            return null;
        return modelRef.get();
    }

    public V getView() {
        if (viewRef == null)
            return null;
        return viewRef.get();
    }


    public boolean hasModel() {
        return modelRef != null && modelRef.get() != null;
    }

    public boolean hasView() {
        return viewRef != null && viewRef.get() != null;
    }


    @Override
    public void onDestroy() {
        // Tests the plain field, which clearModel never resets. A BaseFragmentActivity model keeps
        // both references, while any other model, including null, has both cleared.
        if (!(model instanceof BaseFragmentActivity)) {
            clearView();
            clearModel();
        }
    }

    @Override
    public void onRestart2() {

    }

    @Override
    public void onResume2() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate2(Bundle bundle) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
