/*
 * Carries the three login outcomes: success with token and identity strings, failure, and cancel
 * with message details.
 */
package com.mivara.client.callback.sms;

public interface BaseLoginListener
{
    void onLoginSuccess(String accessToken, String openId, String unionId, String name);

    void onLoginFailure(String alert, String error, String message, String exception);

    void onLoginCancel(String alert, String cancel, String message, String exception);
}
