/*
 * Callback contract: onResult receives a result object, while onFinish separately signals
 * completion.
 */
package com.mivara.client.service.callback;

public interface ResultCallback {
	void onResult(Object result);
	void onFinish();
}
