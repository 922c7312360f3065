package com.mivara.client.presenter;

import com.mivara.client.api2.HttpResult;

import io.reactivex.functions.Function;

// Passes the result through unchanged, keeping its type.
public final class ThreadResponseMapper<T extends HttpResult> implements Function<T, T> {
  /**
   * Holds no state, so one shared instance can serve callers that need no type; others make
   * their own typed instance.
   */
  public static final ThreadResponseMapper INSTANCE = new ThreadResponseMapper();

  public ThreadResponseMapper() {
  }

  @Override
  public final T apply(T resp) throws Exception {
    return resp;
  }
}
