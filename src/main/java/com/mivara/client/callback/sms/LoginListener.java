package com.mivara.client.callback.sms;

/**
 * Adds tag editing, finish, retry, state and message events to the three login outcomes.
 */
public interface LoginListener extends BaseLoginListener
{
    void onStateChanged(boolean isLogin);

    void openOriginalPage(String url);

    void onMessage(String message);

    void editTagTopic();

    void onFinish();

    void onRetry();
}
