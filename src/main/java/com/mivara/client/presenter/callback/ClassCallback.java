/*
 * Declares one callback that receives a Class object once it is ready.
 */
package com.mivara.client.presenter.callback;

public interface ClassCallback {

    void onClassReady(Class clazz);
}
