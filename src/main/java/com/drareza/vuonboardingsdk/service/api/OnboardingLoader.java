/*
 * Builds a Retrofit client for the onboarding API and exposes its calls. The constructor
 * configures OkHttp with 120-second timeouts, optional certificate pinning on the URL's host, and
 * an interceptor that adds the API key, an optional request signature and any extra headers to
 * every request. The signature is a keyed MAC over the request body, keyed with the session's
 * output path plus the user name parsed from that same body; generateHash, requestBodyToClass and
 * computeSha512Hash form that path. The public methods only forward to the generated API.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.capture.OnboardingSession;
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

import app.strings.StringDecoder;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLoader {
    private final OnboardingAPI onboardingAPI;

    public OnboardingLoader(String url, final String apikey, final Map<String, String> extraParams, String pin) {

        Gson gson = new GsonBuilder()
                .create();
        String noHttpUrl;
        try {
            // Only the host, without scheme, port or path, is used as the pin pattern; if the URL
            // can't be parsed, a decoded fallback host is used instead.
            URI uri = new URI(url);
            noHttpUrl = uri.getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            noHttpUrl = StringDecoder.decode("GIQt");
        }
        CertificatePinner certificatePinner;
        // With no pin, the pinner is empty and pins no host; otherwise the server's certificate
        // chain must contain a public key whose base64 SHA-256 hash equals pin.
        if(pin == null){
            certificatePinner = new CertificatePinner.Builder().build();
        }else {
            certificatePinner = new CertificatePinner.Builder().add(noHttpUrl, "sha256/"+pin).build();
        }
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS).certificatePinner(certificatePinner)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder proceed = request.newBuilder();
                    // addHeader appends, so an apikey already on the request is kept alongside
                    // this one.
                    proceed.addHeader("x-access-apikey", apikey);
                    // The signature header is added only when the session has a non-empty output
                    // path, because that path is part of the signing key; header() replaces any
                    // existing value of that name.
                    if (OnboardingSession.getInstance().getOutputPath() != null && !OnboardingSession.getInstance().getOutputPath().isEmpty() ) {
                        String hash = generateHash(chain.request());
                        proceed.header(StringDecoder.decode("GIQT"), hash);
                    }
                    if (extraParams != null) {
                        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                            // Extra headers are appended with addHeader, so a name already present
                            // gets a second value rather than being replaced.
                            proceed.addHeader(entry.getKey().toString(), entry.getValue().toString());
                        }
                    }

                    return chain.proceed(proceed.build());
                }).build();

        // Retrofit requires url to be a valid HTTP(S) URL and rejects a base URL whose path
        // doesn't end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        onboardingAPI = retrofit.create(OnboardingAPI.class);
    }

    private String computeSha512Hash(String toHash, String iv, String as) throws NoSuchAlgorithmException,
            InvalidKeyException {
        String algorithm = StringDecoder.decode("GIQG");
        Mac mac = Mac.getInstance(algorithm);
        // The key bytes are the UTF-8 encoding of the output path followed directly by the user
        // name, with no separator.
        String toConvert = iv + as;
        mac.init(new SecretKeySpec(toConvert.getBytes(StandardCharsets.UTF_8), algorithm));

        byte[] rawHmac = mac.doFinal(toHash.getBytes(StandardCharsets.UTF_8));

        // Each MAC byte becomes two lowercase hex digits: masking with 0xff turns a negative byte
        // such as -6 into 250 and then 'fa', and a single digit such as 'a' for 10 is padded to
        // '0a'.
        StringBuilder b = new StringBuilder();
        for (byte b1 : rawHmac) {
            String hexNumber = Integer.toHexString(0xff & b1);
            if (hexNumber.length() == 1) {
                b.append('0');
            }
            b.append(hexNumber);
        }
        return b.toString();
    }

    private String generateHash(Request request) {
        // The body is serialized here as the text to sign, and again inside requestBodyToClass to
        // read the user name from its JSON.
        try (Buffer buffer = new Buffer()) {
            // A request without a body has nothing to sign.
            if (request.body() == null) {
                return null;
            }
            request.body().writeTo(buffer);
            OperationBody body = requestBodyToClass(request, OperationBody.class);
            return computeSha512Hash(buffer.readUtf8(), OnboardingSession.getInstance().getOutputPath(), body.getUserName());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the body as UTF-8 and maps its JSON onto tClass with a default Gson; returns null when
     * the request has no body.
     */
    private <T> T requestBodyToClass(Request request, Class<T> tClass) throws IOException {

        final RequestBody requestBody = request.body();
        if (requestBody == null) {
            return null;
        }

        final Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        final Charset charset = StandardCharsets.UTF_8;
        final String bodyString = buffer.readString(charset);

        final Gson gson = new Gson();

        return gson.fromJson(bodyString, tClass);
    }

    /**
     * Each public method forwards its arguments unchanged to the matching OnboardingAPI method and
     * returns a Call that has not run; the request, with the interceptor's headers, is sent only
     * when the caller executes or enqueues it.
     */
    public Call<ServerInformationResponse> getServerInformation(){
        return onboardingAPI.getServerInformation();
    }

    public Call<LoginFaceGenericResponse> loginUser(UserBody userBody, String operationid){
        return onboardingAPI.loginUser(userBody, operationid);
    }

    public Call<GenericResponse> onboardingAddAttachment(OperationAttachmentsBody operationBody, String operationid){
        return onboardingAPI.onboardingAddAttachment(operationBody, operationid);
    }

    public Call<GenericResponse> onboardingAddBack(DocumentBody documentBody, String operationid){
        return onboardingAPI.onboardingAddBack(documentBody, operationid);
    }

    public Call<GenericResponse> onboardingAddBarcode(DataBody dataBody, String operationid){
        return onboardingAPI.onboardingAddBarcode(dataBody, operationid);
    }

    public Call<GenericResponse> onboardingAddDocumentImage(DocumentBody documentBody, String operationid){
        return onboardingAPI.onboardingAddDocumentImage(documentBody, operationid);
    }

    public Call<AddFrontResponse> onboardingAddFront(DocumentBody frontBody, String operationid){
        return onboardingAPI.onboardingAddFront(frontBody, operationid);
    }

    public Call<GenericResponse> onboardingAddLocation(LocationBody locationBody, String operationId){
        return onboardingAPI.onboardingAddLocation(locationBody, operationId);
    }

    public Call<GenericResponse> onboardingCancelOperation(OperationBody operationBody, String operationid){
        return onboardingAPI.onboardingCancelOperation(operationBody, operationid);
    }

    public Call<OperationEndResponse> onboardingEndOperation(OperationBody operationBody, String operationid){
        return onboardingAPI.onboardingEndOperation(operationBody, operationid);
    }

    public Call<OperationScoreReponse> onboardingGetScore(OperationBody operationBody, String operationid){
        return onboardingAPI.onboardingGetScore(operationBody, operationid);
    }

    public Call<OperationNewReponse> onboardingNewOperation(OperationNewBody operationNewBody, String operationid){
        return onboardingAPI.onboardingNewOperation(operationNewBody, operationid);
    }

    public Call<OperationStatusReponse> onboardingStatusOperation(OperationBody operationBody, String operationid){
        return onboardingAPI.onboardingStatusOperation(operationBody, operationid);
    }

    /**
     * Forwards to onboardingRegisterUser, whose response type is GenericResponse, unlike
     * registerUser below.
     */
    public Call<GenericResponse> onboardinghRegisterUser(UserBody userBody, String operationid){
        return onboardingAPI.onboardingRegisterUser(userBody, operationid);
    }

    public Call<RegisterFaceGenericResponse> registerUser(UserBody userBody, String operationid){
        return onboardingAPI.registerUser(userBody, operationid);
    }

}
