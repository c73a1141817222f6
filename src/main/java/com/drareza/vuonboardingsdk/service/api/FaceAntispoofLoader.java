/*
 * Builds one Retrofit client for the anti-spoof service and hands out unexecuted Calls that post a
 * selfie body and parse the reply into a GenericResponse with Gson.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Sends a selfie to the anti-spoof endpoint (the URL the selfie capture was given). */
public class FaceAntispoofLoader {
    interface FaceAntispoofAPI {
        @POST("antispoof")
        Call<GenericResponse> upload(@Body FaceAntispoofBody body);
    }

    private final FaceAntispoofAPI api;

    public FaceAntispoofLoader(String url) {
        // Reads and connects may each take up to 120 seconds; the write timeout keeps OkHttp's
        // default.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        // Retrofit rejects a base URL that does not end with a slash; "antispoof" is appended to
        // that URL's path.
        api = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(client).build()
                .create(FaceAntispoofAPI.class);
    }

    /**
     * Each Call runs once; the caller enqueues or executes it.
     */
    public Call<GenericResponse> upload(FaceAntispoofBody body) {
        return api.upload(body);
    }
}
