/*
 * Base RxJava observer for API calls that binds each subscription to a request tag in
 * DisposableManager and drives a loading dialog through ProgressHandler. onSubscribe binds the
 * tag, shows the dialog and fails the request at once when offline. onNext and onError unbind the
 * tag, hide the dialog and pass the outcome to the abstract onSuccess or onErrorResult hooks. An
 * empty tag turns off all tag bookkeeping.
 */
package com.mivara.client.api2;

import android.content.Context;
import android.text.TextUtils;

import com.mivara.client.api.CompleteListener;
import com.mivara.client.api.DisposableManager;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.utils.NetworkUtils;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements CompleteListener,Observer<T> {

    protected Context context;
    protected boolean showProgress = false;  //是否显示进度框
    /**
     * Starts true and is set to false only by the offline check in onSubscribe.
     */
    protected boolean networkAvailable = true;
    protected String requestTag;

    protected boolean cancelable;//对话框是否可以取消
    protected ProgressHandler progressHandler;    //进度处理工具

    public BaseSubscriber(Context context, boolean showProgress, String requestTag) {
        this.context = context;
        this.requestTag = requestTag;
        this.showProgress = showProgress;
        this.cancelable = false;
    }

    public BaseSubscriber(Context context, String requestTag) {
        this.requestTag = requestTag;
        this.context = context;
        this.cancelable = false;
    }


    protected BaseSubscriber() {
    }

    /**
     * ProgressHandler calls this when the user cancels the dialog; it disposes the subscription
     * bound to the tag.
     */
    @Override
    public void onComplete2() {//取消请求
        if (!TextUtils.isEmpty(requestTag)) {
            DisposableManager.getInstance().dispose2(requestTag);
        }
    }

    /**
     * The dialog is hidden first. The dispose is skipped when the tag is already disposed, so
     * cancelling a finished request only closes the dialog.
     */
    public void cancelRequest() {
        if (!TextUtils.isEmpty(requestTag)) {
            dismissProgress();
            if (!isFinished()) {
                DisposableManager.getInstance().dispose2(requestTag);
            }
        }
    }

    protected void onRequestStart() {
    }


    /**
     * 关闭进度框
     */
    protected void dismissProgress() {
        // Clearing progressHandler makes the next showProgressDialog build a fresh handler. With
        // showProgress false nothing is sent, since no dialog was shown.
        if (progressHandler != null && showProgress) {
            progressHandler.obtainMessage(ProgressHandler.MSG_DISMISS).sendToTarget();
            progressHandler = null;
        }
    }

    /**
     * 返回表示当前请求是否已完成(成功或失败)
     */
    public boolean isFinished() {
        // An empty tag counts as finished, because nothing was ever bound for it.
        return TextUtils.isEmpty(requestTag) || DisposableManager.getInstance().isDisposed2(requestTag);
    }

    /**
     * 显示进度框
     */
    protected void showProgressDialog() {
        // A Handler built with no Looper argument uses the calling thread's Looper, so show and
        // dismiss messages run on the thread that first called this.
        if (progressHandler == null)
            progressHandler = new ProgressHandler(context, this, cancelable);
        progressHandler.obtainMessage(ProgressHandler.MSG_SHOW).sendToTarget();
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // 异常处理: unregisters the tag and hides the dialog, as onNext does, then hands the
        // error to onErrorResult.
        if (!TextUtils.isEmpty(requestTag)) {
            DisposableManager.getInstance().remove(requestTag);
        }
        dismissProgress();
        onErrorResult(e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage(), 0));
    }


    @Override
    public void onNext(T t) {
        // Unlike onError, the dialog is hidden here only when a tag is set.
        if (!TextUtils.isEmpty(requestTag)) {
            DisposableManager.getInstance().remove(requestTag);
            dismissProgress();
        }
        onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!TextUtils.isEmpty(requestTag)) {
            DisposableManager.getInstance().bind(requestTag, d);
        }
        if (showProgress) {
            showProgressDialog();
        }
        onRequestStart();
        // With no network, the request is failed at once with a timeout. Setting networkAvailable
        // to false lets ProgressSubscriber's onError report it as no network rather than as a timeout.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            // Example: offline with showProgress true, the dialog is shown first, then onError
            // hides it again and reports the failure.
            networkAvailable = false;
            d.dispose();
            onError(new SocketTimeoutException("网络链接超时"));
        }

    }

    //请求成功后的处理
    public abstract void onSuccess(T t);

    //请求不成功的时候的处理
    public abstract void onFailure(String errorMsg, int errorCode);//请求失败，对客户端做出响应

    //异常的处理
    public abstract void onErrorResult(ApiException e);
}
