/*
 * Makes Glide fetch GlideUrl images through its own OkHttp client, which has fixed timeouts, a
 * connection pool and two application interceptors, in place of Glide's default network loader.
 * RetryInterceptor sends a request again while its response is not successful.
 */
package com.teltenex.camera.manage;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import zuo.biao.library.util.ZLog;

@com.bumptech.glide.annotation.GlideModule
public class MyOkHttpGlideModule extends com.bumptech.glide.module.AppGlideModule {
    /* 注册使用自定义OkHttpClient加载图片 */
    @Override
    public void registerComponents(Context context, Glide glide,
                                   Registry registry) {
        ZLog.e("MyOkHttpGlideModule registerComponents");
        // Application interceptors run in the order added, so RetryInterceptor wraps
        // ADDRESS_SETTINGS and each retry passes through it again. The pool keeps up to 10 idle
        // connections for 5 minutes.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new RetryInterceptor())
                .addInterceptor(app.city.ApiClient.ADDRESS_SETTINGS)
                .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                .build();

        // replace drops any GlideUrl-to-InputStream loaders already registered, so every Glide URL
        // load uses this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * 试图加载图片出现失败后的重试拦截器
     */
    public final class RetryInterceptor implements Interceptor {

        /**
         * Each call to intercept counts its own retries in a local counter, so every request
         * through this client gets up to maxRetry retries.
         */
        public int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
        public int maxRetry = 3;

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            int retryNum = 0;
            Response response = chain.proceed(request);
            // Success means an HTTP code from 200 to 299. An IOException from proceed is thrown
            // out with no retry, and each failed response is closed before the next attempt so its
            // connection is released.
            while (!response.isSuccessful() && retryNum < maxRetry) {
                retryNum++;
                ZLog.d("TSS", "retryNum=" + retryNum);
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }
}
