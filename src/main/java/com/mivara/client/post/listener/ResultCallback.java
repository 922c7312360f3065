/*
 * Single-method callback that hands one String result to its implementer.
 */
package com.mivara.client.post.listener;

public interface ResultCallback {
    void onResult(String result);
}
