/*
 * Keeps one RxJava Disposable per owner object in a process-wide map, so a caller binds a
 * subscription under a key and later disposes or drops it by that key. The lone instance is
 * created lazily with double-checked locking on the class.
 */
package com.mivara.client.api;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.util.ArrayMap;

public class DisposableManager implements Disposables<Object> {

    /**
     * Volatile so a thread that skips the synchronized block never sees a partly constructed
     * instance.
     */
    private static volatile DisposableManager instance;
    private ArrayMap<Object, io.reactivex.disposables.Disposable> disposables;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private DisposableManager() {
        disposables = new ArrayMap<>();
    }

    public static DisposableManager getInstance() {
        if (instance == null) {
            synchronized (DisposableManager.class) {
                if (instance == null) {
                    instance = new DisposableManager();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void bind(Object o, io.reactivex.disposables.Disposable disposable) {
        // Binding again under the same key replaces the stored entry; the earlier Disposable
        // leaves the map without being disposed.
        disposables.put(o, disposable);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void dispose2(Object o) {
        if (disposables.isEmpty()) {
            return;
        }
        if (disposables.get(o) == null) {
            return;
        }
        if (!disposables.get(o).isDisposed()) {
            disposables.get(o).dispose();
        }
        disposables.remove(o);
    }

    public boolean isDisposed2(Object o) {
        if (disposables.isEmpty() || disposables.get(o) == null) {
            // Unknown keys count as disposed.
            return true;
        }
        return disposables.get(o).isDisposed();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object o) {
        if (!disposables.isEmpty()) {
            disposables.remove(o);
        }
    }
}
