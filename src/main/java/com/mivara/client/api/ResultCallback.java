/*
 * Callback that is handed an ApiException when a result is delivered.
 */
package com.mivara.client.api;

import com.mivara.client.base.callback.ApiException;

public interface ResultCallback {
    void onResult(ApiException apiException);
}
