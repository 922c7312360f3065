/*
 * Generic callback reporting success or failure with a value, then completion.
 */
package com.mivara.client.ui.widget.webview;

/**
 * Observer for result.
 */
public interface ResultObserver<T> {
    void onSuccess(T t);

    void onFailure(T t);

    void complete();
}
