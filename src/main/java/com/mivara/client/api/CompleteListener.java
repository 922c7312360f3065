/*
 * Callback with one method, invoked to signal that some work has completed.
 */
package com.mivara.client.api;

public interface CompleteListener {
    void onComplete2();
}
