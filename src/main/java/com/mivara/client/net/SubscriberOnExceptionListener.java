/*
 * Callback that receives a failure already wrapped as an ApiException.
 */
package com.mivara.client.net;

import com.mivara.client.base.exception.ApiException;

public interface SubscriberOnExceptionListener {
    void onFail(ApiException e);
}
