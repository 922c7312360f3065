package com.mivara.client.ui.widget.webview;

/**
 * Consume a created object.
 */
public interface ValueConsumer<T> {
    void accept(T t);
}
