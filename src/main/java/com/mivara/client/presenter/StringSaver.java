package com.mivara.client.presenter;

/**
 * Keeps the last string handed on by StringLoggingFunction.
 */
final class StringSaver {
    static volatile String last;

    private StringSaver() {
    }

    static void save(String s) {
        last = s;
    }
}
