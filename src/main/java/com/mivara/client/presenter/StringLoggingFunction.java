/*
 * Stateless pass-through Function for RxJava chains that hands each string to StringSaver.save and
 * returns it unchanged; the private constructor leaves INSTANCE as its only instance.
 */
package com.mivara.client.presenter;

import io.reactivex.functions.Function;

public final class StringLoggingFunction implements Function<String, String> {
    public static final StringLoggingFunction INSTANCE = new StringLoggingFunction();

    private StringLoggingFunction() {
    }

    @Override
    public String apply(String s) throws Exception {
        StringSaver.save(s);
        return s;
    }
}
