/*
 * Retrofit converter that reads the whole response body into one string. It holds no state, so one
 * shared instance serves all calls.
 */
package com.mivara.client.api;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody,String> {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
