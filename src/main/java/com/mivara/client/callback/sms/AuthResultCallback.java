/*
 * Reports a pass or fail outcome, with no data attached to either.
 */
package com.mivara.client.callback.sms;

public interface AuthResultCallback
{
    void onSuccess();

    void onFailure();
}
