package com.mivara.client.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.base.callback.ApiException;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the app's fragments: RxLifecycle binding, the presenter, lazy loading and the default
 * BaseView answers.
 * <p>
 * Lazy loading: when a pager shows a page whose view exists, lazyLoad and the other visible hooks
 * run; each time it stops being visible the hidden hooks run. Subclasses override the hook they
 * need.
 */
public abstract class BaseRxFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    protected P presenter;
    /**
     * The user-visible hint as last set.
     */
    protected boolean isVisibleToUser = true;
    /**
     * The view exists (set in onViewCreated, cleared in onDestroyView).
     */
    protected boolean isPrepared;
    public boolean isViewCreated;
    /**
     * Set after the first visible pass; a subclass may set it itself to mark its own set-up done.
     */
    public boolean isInitialized;
    /**
     * Set by a subclass once its data has arrived, so the visible hooks stop requesting it.
     */
    public boolean loaded;

    protected abstract P createPresenter();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isPrepared) {
            if (isVisibleToUser) {
                dispatchVisible();
            } else {
                dispatchHidden();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        isViewCreated = true;
        // A fragment visible as its view is made loads by itself (its initData, onViewCreated or
        // onResume, or its host); the visible hooks are for a page a pager shows later.
        if (getUserVisibleHint()) {
            isVisibleToUser = true;
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        isViewCreated = false;
        super.onDestroyView();
    }

    private void dispatchVisible() {
        boolean first = !isInitialized;
        lazyLoad();
        // The visible hook goes by several names in the subclasses; each overrides one of them.
        onLazyLoad();
        onVisible();
        loadIfEmpty();
        loadInitialData();
        loadFirstPage();
        loadData();
        refreshData();
        onShown();
        onFragmentResume();
        if (first) {
            onFirstVisible();
        }
        isInitialized = true;
    }

    private void dispatchHidden() {
        pauseBanner();
        onHidden();
        onFragmentPause();
    }

    /**
     * The fragment has become visible with its view ready: load what it shows.
     */
    protected void lazyLoad() {
    }

    protected void onLazyLoad() {
    }

    protected void onVisible() {
    }

    protected void loadIfEmpty() {
    }

    protected void loadInitialData() {
    }

    protected void loadFirstPage() {
    }

    protected void loadData() {
    }

    protected void refreshData() {
    }

    protected void onShown() {
    }

    protected void onFragmentResume() {
    }

    /**
     * Only on the first visible pass.
     */
    protected void onFirstVisible() {
    }

    /**
     * The fragment is no longer visible: stop what runs on screen.
     */
    protected void pauseBanner() {
    }

    protected void onHidden() {
    }

    protected void onFragmentPause() {
    }

    protected void openActivity(Class<?> cls) {
        openActivityWithBundle(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    protected void openActivityWithBundle(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * A presenter's result under the names some fragments use for onReceive.
     */
    public void onRequestSuccess(Object data, String tag) {
    }

    public void onDataLoaded(Object data, String tag) {
    }

    /**
     * A failure and an error handed on by a host, as onRequestSuccess hands on a result.
     */
    public void onRequestFailure(String message, String tag) {
    }

    public void onRequestError(ApiException exception, String tag) {
    }

    @Override
    public void showToast(String message) {
        // No toast once the fragment has left its activity.
        if (isAdded()) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void finishWithResultOk() {
        if (getActivity() != null) {
            getActivity().setResult(android.app.Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onApiFailure(String message, String url) {
    }

    @Override
    public void onReceive(Object o, String key) {
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showDialog(String content, DialogInterface.OnDismissListener listener) {
    }

    @Override
    public void finishWithResult(Intent result) {
        if (getActivity() != null) {
            getActivity().setResult(android.app.Activity.RESULT_OK, result);
            getActivity().finish();
        }
    }

    @Override
    public void showConfirmDialog(String message, DialogInterface.OnDismissListener dismissListener) {
    }

    @Override
    public void onApiError(ApiException exception, String url) {
    }
}
