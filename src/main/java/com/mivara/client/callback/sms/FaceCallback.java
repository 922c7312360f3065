/*
 * Delivers a single Face model result to the caller.
 */
package com.mivara.client.callback.sms;

import com.mivara.client.model.Face;

public interface FaceCallback
{
    void onFaceResult(Face model);
}
