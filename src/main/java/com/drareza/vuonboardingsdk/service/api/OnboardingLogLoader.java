/*
 * Wraps one Retrofit client built at construction: getInfo reads the service's information, while
 * saveLog and saveGestureLog post their log bodies as Gson JSON.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Client of the capture log service (URL and key from VUOnboardingSDK.initializeLogger). Each request carries
 * the key in x-access-apikey; the public methods only return unexecuted Calls.
 */
public class OnboardingLogLoader {
    /**
     * Unlike the trace and onboarding APIs, these requests carry no args query.
     */
    interface OnboardingLogAPI {
        @GET("info")
        Call<OnboardingLogInfoResponse> getInfo();

        @POST("log")
        Call<GenericResponse> saveLog(@Body OnboardingLogInfoBody body);

        @POST("log/gestures")
        Call<GenericResponse> saveGestureLog(@Body SaveGestureLogBody body);
    }

    private final OnboardingLogAPI api;

    public OnboardingLogLoader(String url, final String apikey) {
        // addHeader appends rather than replaces, so a request already carrying x-access-apikey
        // would send it twice; the key is fixed when the loader is built.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().addHeader("x-access-apikey", apikey).build()))
                .build();
        // Retrofit rejects a base URL that does not end with a slash; the relative paths above are
        // appended to it.
        api = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(client).build()
                .create(OnboardingLogAPI.class);
    }

    public Call<OnboardingLogInfoResponse> getInfo() {
        return api.getInfo();
    }

    public Call<GenericResponse> saveLog(OnboardingLogInfoBody body) {
        return api.saveLog(body);
    }

    public Call<GenericResponse> saveGestureLog(SaveGestureLogBody body) {
        return api.saveGestureLog(body);
    }
}
