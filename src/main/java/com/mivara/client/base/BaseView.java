/*
 * Callbacks a presenter can call on its screen: toasts, dialogs and loading, finishing with or
 * without a result, and reports of API failures and errors. BaseRxActivity supplies an
 * implementation for each one.
 */
package com.mivara.client.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.mivara.client.base.callback.ApiException;

/**
 * MVP+RxLifecycle
 */
public interface BaseView<T> {

    void showToast(String message);

    void dismissDialog();

    void dismissLoading();

    void finishWithResultOk();

    void onApiFailure(String message, String url);

    /**
     * T is the type of the object delivered together with the key.
     */
    void onReceive(T o, String key);

    void finishActivity();

    void showDialog(String content, DialogInterface.OnDismissListener listener);

    void finishWithResult(Intent result);

    void showConfirmDialog(String message, DialogInterface.OnDismissListener dismissListener);

    void onApiError(ApiException e, String url);
}
