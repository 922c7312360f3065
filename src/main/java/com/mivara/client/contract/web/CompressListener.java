/*
 * Callback that receives the image URL once compression succeeds.
 */
package com.mivara.client.contract.web;

public interface CompressListener {
    void onSuccess(String imgUrl);
}
