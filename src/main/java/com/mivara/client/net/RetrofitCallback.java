/*
 * Base class with empty hooks for count and byte progress that subclasses override, plus a kind
 * field that defaults to -1.
 */
package com.mivara.client.net;

public abstract class RetrofitCallback {
    public int kind = -1;
    public static final int REQUEST_CALLBACK = 0;
    public static final int RESPONSE_CALLBACK = 1;
    public void completedCount(int times,int total) {

    }

    public void onLoading(long total, long progress) {
    }
}
