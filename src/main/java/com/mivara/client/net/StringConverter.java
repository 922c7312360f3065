/*
 * Retrofit converter that returns a response body as its whole text, shared through the single
 * INSTANCE.
 */
package com.mivara.client.net;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {
    public static final StringConverter INSTANCE = new StringConverter();
    @Override
    public String convert(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }
}
