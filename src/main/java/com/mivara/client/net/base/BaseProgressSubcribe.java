/*
 * Base RxJava Observer for requests that may show a progress dialog and can be cancelled by tag.
 * onSubscribe registers the Disposable in RxActionManagerImpl under mTag, shows the dialog if
 * asked, and fails fast when offline; onNext and onError unregister the tag, hide the dialog and
 * pass the result to onSuccess or onError(ApiException). The dialog's handler is created on demand
 * and dropped when hidden, and cancelling from the dialog or through cancle disposes the
 * registered subscription. With an empty tag nothing is registered, so the request cannot be
 * cancelled.
 */
package com.mivara.client.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.ProgressCancelListener;
import com.mivara.client.net.RxActionManagerImpl;
import com.mivara.client.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

public abstract class BaseProgressSubcribe<T> implements ProgressCancelListener,
        Observer<T> {
    protected ProgressDialogHandler mProgressDialogHandler;
    protected Context context;
    protected boolean cancelable;
    protected String mTag;
    protected boolean isShowDialog = false; // 是否显示 Dialog
    protected boolean isNetConnected = true; // 网络是否连接

    protected BaseProgressSubcribe() {
    }

    public BaseProgressSubcribe(Context context, String tag) {
        this.mTag = tag;
        this.context = context;
        this.cancelable = false;
    }

    public BaseProgressSubcribe(Context context, boolean isShow, String tag) {
        this.context = context;
        this.mTag = tag;
        this.isShowDialog = isShow;
        this.cancelable = false;
    }


    @Override
    public void onCancelProgress() {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().cancle(mTag);
        }
    }


    public boolean isDisposed() {
        // Without a tag nothing was registered, so the request reports as disposed.
        if (TextUtils.isEmpty(mTag)) {
            return true;
        }
        return RxActionManagerImpl.getInstance().isDisposed(mTag);
    }

    /**
     * 显示Dialog
     */
    protected void showProgressDialog() {
        if (mProgressDialogHandler == null) {
            // The handler gets this object as its cancel listener, which is how a dialog cancel
            // reaches onCancelProgress.
            mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
        }
        // Message 1 shows the dialog; dismissProgressDialog sends 2.
        mProgressDialogHandler.obtainMessage(1).sendToTarget();
    }

    /**
     * 隐藏
     */
    protected void dismissProgressDialog() {
        // Acts only when the dialog was requested; clearing the handler means the next show builds
        // a new one.
        if (mProgressDialogHandler != null && isShowDialog) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    /*执行onSubscribe时调用*/
    protected void onCallRefresh() {
    }


    public void cancle() {
        if (!TextUtils.isEmpty(mTag)) {
            dismissProgressDialog();
            if (!isDisposed()) {
                RxActionManagerImpl.getInstance().cancle(mTag);
            }
        }

    }

    /**
     * 对应的onSucess
     */
    public abstract void onSuccess(T t);


    public abstract void onEmpty(String msg, int code);


    /**
     * 对应的onError
     */
    public abstract void onError(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
        if (!TextUtils.isEmpty(mTag)) {
            // Registered first, so the request can be cancelled by tag from this point on.
            RxActionManagerImpl.getInstance().add(mTag, d);
        }
        if (isShowDialog)
            showProgressDialog();
        onCallRefresh();
        // Marks the network as down before reporting, so ProgressSubscriber reports code 2 rather
        // than a timeout. The subscription is disposed, so the request reports nothing more.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            isNetConnected = false;
            d.dispose();
            onError(new SocketTimeoutException("网络链接超时"));
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }


    @Override
    public void onNext(T t) {
        // With an empty tag the dialog is not hidden here, only later by onComplete.
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
            dismissProgressDialog();
        }

        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Unregisters the tag and hides the dialog, as onNext does, then hands the error on as an
        // ApiException.
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
        }
        dismissProgressDialog();
        // An ApiException passes through unchanged; any other error is wrapped with its message
        // and code 0.
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage(), 0));
    }

}
