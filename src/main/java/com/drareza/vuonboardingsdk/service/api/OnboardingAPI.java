/*
 * Declares the onboarding server's endpoints for Retrofit, which turns each method into a Call
 * that the caller must enqueue or execute. Every path is relative, so it is appended to the base
 * URL's path. Only the server information request is a GET and takes neither body nor args; the
 * rest POST a Gson-serialized body.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The onboarding server's paths, relative to the service URL given to VUOnboardingSDK.initialize. Each call
 * carries the URL arguments that initialize turned into one query string (none when it is null).
 */
public interface OnboardingAPI {
    /**
     * No args parameter, so this request never carries the query string.
     */
    @GET("info")
    Call<ServerInformationResponse> getServerInformation();

    /**
     * encoded = true sends the args string as given, with no further percent-encoding, so it must
     * already be a valid query value.
     */
    @POST("face/login")
    Call<LoginFaceGenericResponse> loginUser(@Body UserBody userBody, @Query(value = "args", encoded = true) String urlArgs);

    /**
     * Same body type as login on the register path, parsed as a RegisterFaceGenericResponse.
     */
    @POST("face/register")
    Call<RegisterFaceGenericResponse> registerUser(@Body UserBody userBody, @Query(value = "args", encoded = true) String urlArgs);

    /**
     * Attachment, back, barcode and document image uploads all answer with a GenericResponse; only
     * the front upload returns its own type.
     */
    @POST("onboarding/addAttachment")
    Call<GenericResponse> onboardingAddAttachment(@Body OperationAttachmentsBody body, @Query(value = "args", encoded = true) String urlArgs);

    @POST("onboarding/addBack")
    Call<GenericResponse> onboardingAddBack(@Body DocumentBody body, @Query(value = "args", encoded = true) String urlArgs);

    @POST("onboarding/addBarcode")
    Call<GenericResponse> onboardingAddBarcode(@Body DataBody body, @Query(value = "args", encoded = true) String urlArgs);

    @POST("onboarding/addDocumentImage")
    Call<GenericResponse> onboardingAddDocumentImage(@Body DocumentBody body, @Query(value = "args", encoded = true) String urlArgs);

    /**
     * Same DocumentBody as the back and document image uploads, but answered with an
     * AddFrontResponse.
     */
    @POST("onboarding/addFront")
    Call<AddFrontResponse> onboardingAddFront(@Body DocumentBody body, @Query(value = "args", encoded = true) String urlArgs);

    @POST("onboarding/addLocation")
    Call<GenericResponse> onboardingAddLocation(@Body LocationBody body, @Query(value = "args", encoded = true) String urlArgs);

    /**
     * Cancel, end, score and status each post an OperationBody; they differ only in path and
     * response type.
     */
    @POST("onboarding/cancelOperation")
    Call<GenericResponse> onboardingCancelOperation(@Body OperationBody body, @Query(value = "args", encoded = true) String urlArgs);

    @POST("onboarding/endOperation")
    Call<OperationEndResponse> onboardingEndOperation(@Body OperationBody body, @Query(value = "args", encoded = true) String urlArgs);

    @POST("onboarding/getScore")
    Call<OperationScoreReponse> onboardingGetScore(@Body OperationBody body, @Query(value = "args", encoded = true) String urlArgs);

    /**
     * The only call that takes an OperationNewBody.
     */
    @POST("onboarding/newOperation")
    Call<OperationNewReponse> onboardingNewOperation(@Body OperationNewBody body, @Query(value = "args", encoded = true) String urlArgs);

    @POST("onboarding/statusOperation")
    Call<OperationStatusReponse> onboardingStatusOperation(@Body OperationBody body, @Query(value = "args", encoded = true) String urlArgs);

    /**
     * Posts the same UserBody as the face register call, but on the onboarding path and answered
     * with a GenericResponse.
     */
    @POST("onboarding/register")
    Call<GenericResponse> onboardingRegisterUser(@Body UserBody userBody, @Query(value = "args", encoded = true) String urlArgs);
}
