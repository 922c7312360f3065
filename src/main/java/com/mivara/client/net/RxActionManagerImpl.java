/*
 * Process-wide singleton, created lazily, that maps a tag to the Disposable of its running RxJava
 * subscription. Subscribers add their Disposable on subscribe and remove it when a result or error
 * arrives, and cancle disposes the entry and drops it.
 */
package com.mivara.client.net;

import androidx.collection.ArrayMap;

import io.reactivex.disposables.Disposable;

/**
 * 加入RxJava2的管理者
 */
public class RxActionManagerImpl implements RxActionManager<Object> {

    private ArrayMap<Object, Disposable> mMaps;
    private volatile static RxActionManagerImpl mInstance = null;

    public static RxActionManagerImpl getInstance() {
        // Double-checked locking; the volatile field lets other threads see only a fully built
        // instance.
        if (mInstance == null) {
            synchronized (RxActionManagerImpl.class) {
                if (mInstance == null) {
                    mInstance = new RxActionManagerImpl();
                }
            }
        }
        return mInstance;
    }

    private RxActionManagerImpl() {
        mMaps = new ArrayMap<>();
    }



    @Override
    public void add(Object tag, Disposable disposable) {
        // Holds one Disposable per tag: adding under an existing tag replaces the old entry
        // without disposing it.
        mMaps.put(tag, disposable);
    }

    @Override
    public void remove(Object tag) {
        if (!mMaps.isEmpty()) {
            mMaps.remove(tag);
        }
    }

    @Override
    public void cancle(Object tag) {
        if (mMaps.isEmpty()) {
            return;
        }
        if (mMaps.get(tag) == null) {
            return;
        }
        if (!mMaps.get(tag).isDisposed())  {
            mMaps.get(tag).dispose();
        }
        mMaps.remove(tag);
    }

    /**
     * An unknown tag counts as disposed, so an untracked request is treated as finished.
     */
    public boolean isDisposed(Object tag){
        if (mMaps.isEmpty() ){
            return true;
        }
        if (mMaps.get(tag) == null){
            return true;
        }
     return    mMaps.get(tag).isDisposed();
    }
}
