/*
 * RxJava Function that casts each item to EditData and returns the result of the presenter's
 * compressAndReturn, so any exception thrown during compression reaches the stream's error path.
 */
package com.mivara.client.presenter.reply;

import com.mivara.client.model.EditData;

import io.reactivex.functions.Function;

public final class ImageCompressMapper implements Function {
    public final ReplyContract.ReplyPresenter presenter;
    public ImageCompressMapper(ReplyContract.ReplyPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final Object apply(Object item) {
        // The field is copied to a local before the call, and the result is the same EditData,
        // whose imagePath may have been replaced.
        ReplyContract.ReplyPresenter presenter = this.presenter;
        EditData data = (EditData) item;
        return presenter.compressAndReturn(data);
    }

}
