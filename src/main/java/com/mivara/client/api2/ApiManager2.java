/*
 * Keeps one lazily built pair of a Gson instance and a Retrofit API service for the app.
 * getInstance must be called first: on its first call it creates the Components from the given
 * context, and the static getters then read from them.
 */
package com.mivara.client.api2;

import android.content.Context;

import com.mivara.client.api.DeyiApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

public class ApiManager2 {

    private static class InstanceHolder{
        private static ApiManager2 INSTANCE=new ApiManager2();
    }

    private Components components;

    public static ApiManager2 getInstance(Context context){
        // Once components exist, later calls with a different context leave them unchanged, so the
        // first context is kept.
        if (InstanceHolder.INSTANCE.components==null){
            InstanceHolder.INSTANCE.components=new Components(context);
        }
        return InstanceHolder.INSTANCE;
    }

    /**
     * INSTANCE is set as soon as the holder class loads, so this check passes even before
     * getInstance. In that case the getters then fail with a NullPointerException on the null
     * components.
     */
    private static ApiManager2 requireInstance(){
        Objects.requireNonNull(InstanceHolder.INSTANCE,"还未初始化");
        return InstanceHolder.INSTANCE;
    }





    private ApiManager2() {
    }

    private static class Components{
        Context context;
        Gson gson;
        DeyiApi apiService;

        private Components(Context context) {
            this.context=context;

            gson=new GsonBuilder().create();

            apiService= NetworkConfig.RetrofitFactory.createService(gson);

        }
    }

    public static Gson getGson(){
        return requireInstance().components.gson;
    }

    public static DeyiApi getApiService(){
        return requireInstance().components.apiService;
    }

}
