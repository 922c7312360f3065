/*
 * Callback a progress dialog uses to ask its owner to cancel the running request.
 */
package com.mivara.client.net;

public interface ProgressCancelListener {
     void onCancelProgress();
}
