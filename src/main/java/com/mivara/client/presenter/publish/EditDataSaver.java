/*
 * Adapts the publisher's compressEditData to an RxJava map step: each EditData is compressed in
 * place, which may rewrite its image paths, and the same object is returned.
 */
package com.mivara.client.presenter.publish;

import io.reactivex.functions.Function;

import com.mivara.client.model.EditData;

public final class EditDataSaver implements Function<EditData, EditData> {

  public final PublishPresenter.PostPublisher presenter;

  public EditDataSaver(PublishPresenter.PostPublisher publisher) {
    this.presenter = publisher;
  }

  @Override public EditData apply(EditData editData) throws Exception {
    presenter.compressEditData(editData);
    return editData;
  }
}
