/*
 * Contract for tying a Disposable to a key and later disposing or dropping it.
 */
package com.mivara.client.api;

public interface Disposables<T> {
    void bind(T tClass, io.reactivex.disposables.Disposable disposable);
    void dispose2(T tClass);
    void remove(T tClass);
}
