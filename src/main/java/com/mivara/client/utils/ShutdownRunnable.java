/*
 * A single Runnable instance that calls AntiDebugGuard.exitApp and then throws, so run never
 * returns normally.
 */
package com.mivara.client.utils;

public final class ShutdownRunnable implements Runnable {

    public static final ShutdownRunnable INSTANCE = new ShutdownRunnable();

    private ShutdownRunnable() {
    }

    @Override
    public final void run() {
        AntiDebugGuard.exitApp();
        throw null;
    }

}
