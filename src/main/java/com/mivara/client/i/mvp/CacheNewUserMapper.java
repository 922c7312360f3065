/*
 * An RxJava Function that passes each HttpResult to MinePresenter.cacheNewUser and then emits the
 * same object unchanged. Any input that is not an HttpResult throws ClassCastException.
 */
package com.mivara.client.i.mvp;

import com.mivara.client.api2.HttpResult;

import io.reactivex.functions.Function;

public final class CacheNewUserMapper implements Function {
    public final MineContract.MinePresenter owner;

    public CacheNewUserMapper(MineContract.MinePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {

        MineContract.MinePresenter minePresenter = this.owner;

        HttpResult it = (HttpResult) obj;
        minePresenter.cacheNewUser(it);
        return it;
    }
}
