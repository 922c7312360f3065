/*
 * Callbacks for a share's progress, success, failure and cancellation, without arguments.
 */
package com.mivara.client.post.listener;

public interface ShareProgressListener {
    public void onProgress();

    public void onSuccess();

    public void onFailure();

    public void onCancel();
}
