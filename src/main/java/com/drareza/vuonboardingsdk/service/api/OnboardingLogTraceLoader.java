/*
 * One OkHttp client, built in the constructor, decorates every request with the key and the
 * caller's extra headers. One Retrofit proxy turns the three trace endpoints into Calls. The
 * public methods only pair a body with an args string and leave execution to the caller.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Client of the log-trace server (VUOnboardingSDK.initializeTraceLogger): opens a trace transaction and sends the
 * document and selfie capture logs under its trace id. The key and the extra headers go on every request.
 */
public class OnboardingLogTraceLoader {
    /**
     * Each call takes an encoded args string: it is sent as given, and left out when null.
     */
    interface OnboardingLogTraceAPI {
        @POST("trace/init")
        Call<InitTraceTransactionResponse> initTraceTransaction(@Body InitTraceTransactionBody body, @Query(value = "args", encoded = true) String urlArgs);

        @POST("trace/document")
        Call<GenericResponse> saveDocumentLog(@Body SaveDocumentLogBody body, @Query(value = "args", encoded = true) String urlArgs);

        @POST("trace/selfie")
        Call<GenericResponse> saveSelfieLog(@Body SaveSelfieLogBody body, @Query(value = "args", encoded = true) String urlArgs);
    }

    private final OnboardingLogTraceAPI api;

    /**
     * extraParams may be null; the map is read on every request and not copied here, so later
     * changes to it reach later requests.
     */
    public OnboardingLogTraceLoader(String url, final String apikey, final Map<String, String> extraParams) {
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder proceed = chain.request().newBuilder();
                    // Headers are added, not replaced: the key goes first, then each extra entry.
                    proceed.addHeader("x-access-apikey", apikey);
                    if (extraParams != null) {
                        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                            // A name already present, x-access-apikey included, is sent twice; a
                            // null name or value makes OkHttp's addHeader throw.
                            proceed.addHeader(entry.getKey(), entry.getValue());
                        }
                    }
                    return chain.proceed(proceed.build());
                }).build();
        // Same Retrofit setup as the other loaders: Gson bodies and a base URL that must end with
        // a slash.
        api = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(client).build()
                .create(OnboardingLogTraceAPI.class);
    }

    /**
     * Returns an unexecuted Call; a Call runs once, so a retry needs clone().
     */
    public Call<InitTraceTransactionResponse> initTraceTransaction(InitTraceTransactionBody body, String urlArgs) {
        return api.initTraceTransaction(body, urlArgs);
    }

    public Call<GenericResponse> saveDocumentLog(SaveDocumentLogBody body, String urlArgs) {
        return api.saveDocumentLog(body, urlArgs);
    }

    public Call<GenericResponse> saveSelfieLog(SaveSelfieLogBody body, String urlArgs) {
        return api.saveSelfieLog(body, urlArgs);
    }
}
