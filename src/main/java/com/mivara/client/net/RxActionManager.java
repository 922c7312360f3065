/*
 * Contract for tracking RxJava subscriptions by tag so they can later be dropped from tracking or
 * disposed.
 */
package com.mivara.client.net;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {
    void add(T tag, Disposable disposable);

    void remove(T tag);

    void cancle(T tag);
}
