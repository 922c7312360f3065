/*
 * Builds the shared OkHttp client and the Retrofit API service. One SignInterceptor and one SSL
 * config, created when the interface loads, are wired into a single static client. createService
 * puts a Retrofit with Gson conversion and RxJava2 call adapters on top of that client.
 */
package com.mivara.client.api2;

import com.mivara.client.api.DeyiApi;
import com.mivara.client.utils.SslConfigFactory;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 配置
 *
 */
public interface NetworkConfig {

    /**
     * One interceptor is shared by the client, so addProgressListener affects every request made
     * through it.
     */
    SignInterceptor instance = new SignInterceptor(); //请求拦截器，注入公共数据

    /**
     * Interface fields are implicitly public static final, so this config and the interceptor
     * exist once per process.
     */
    SslConfigFactory.SslConfig sslConfig=SslConfigFactory.createSslConfig(null,null,null);

    class RetrofitFactory{

        /**
         * Builder calls apply in order, so the later retryOnConnectionFailure(false) is the
         * setting the client uses. Connect and read time out after 15 seconds.
         */
        public static OkHttpClient client=new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .sslSocketFactory(sslConfig.socketFactory,sslConfig.trustManager)
                .addInterceptor(instance)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();

        /**
         * Each call builds a new Retrofit and service instance, all sharing the one client and its
         * interceptor.
         */
        public static DeyiApi createService(Gson gson){
            synchronized (NetworkConfig.class){
                Retrofit retrofit=new Retrofit.Builder()
                        .baseUrl("https://newapi.service.example")
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(client)
                        .build();

             return  retrofit.create(DeyiApi.class);
            }
        }

    }


}
