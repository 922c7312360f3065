/*
 * A single shared RxJava Function that casts each item to HttpResult and returns the same object,
 * so any item that is not an HttpResult fails with ClassCastException.
 */
package com.mivara.client.presenter.goods;

import com.mivara.client.api2.HttpResult;

import io.reactivex.functions.Function;

public final class PassThroughMapper implements Function {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    private PassThroughMapper() {
    }

    @Override
    public final Object apply(Object item) throws Exception {
        HttpResult result = (HttpResult)item;
        return result;
    }
}
