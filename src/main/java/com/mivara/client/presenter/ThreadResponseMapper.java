package com.mivara.client.presenter;

import com.mivara.client.api2.HttpResult;

import io.reactivex.functions.Function;

// Passes the result through unchanged.
public final class ThreadResponseMapper implements Function<HttpResult, HttpResult> {
  /**
   * Holds no state, so one shared instance serves all callers; the private constructor keeps it
   * the only one.
   */
  public static final ThreadResponseMapper INSTANCE = new ThreadResponseMapper();

  private ThreadResponseMapper() {
  }

  @Override
  public final HttpResult apply(HttpResult resp) throws Exception {
    return resp;
  }
}
