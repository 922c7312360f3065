/*
 * Adapts the presenter for an RxJava chain: each HttpResult passing through goes, with the fixed
 * action string, to storePassword and is then emitted unchanged.
 */
package com.mivara.client.i.account;

import io.reactivex.functions.Function;

import com.mivara.client.api2.HttpResult;

public final class SmsVerifyFunction implements Function {
  public final RegisterContract.RegisterPresenter presenter;
  public final String action;

  public SmsVerifyFunction(RegisterContract.RegisterPresenter presenter, String action) {
    this.presenter = presenter;
    this.action = action;
  }

  // Hands the result to the presenter and passes it on unchanged.
  @Override public final Object apply(Object o) {
    // An item that is not an HttpResult fails here with a ClassCastException, before the presenter
    // runs.
    HttpResult httpResult = (HttpResult) o;
    presenter.storePassword(action, httpResult);
    return httpResult;
  }
}
