/*
 * Exercises the module's service methods against a local backend. initialize sets the base address
 * and key, and each call gets a PromiseProbe whose resolved map is awaited. The backend's admin
 * endpoints show what it recorded. The first test walks an operation through create, front, back,
 * location, register, score and end. The second shows that server errors resolve with their error
 * body, that URL arguments travel as one query value, and that an empty key is refused.
 */
package com.drareza.reactnative.onboardingsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;

import app.strings.StringDecoder;

import server.Backend;

/** O1: the onboarding module's service calls, as JavaScript makes them, against the onboarding stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VUOnboardingSDKModuleTest {
    /**
     * Base64 of five bytes, passed wherever an image is expected.
     */
    static final String IMAGE = Base64.getEncoder().encodeToString(new byte[]{1, 2, 3, 4, 5});

    private final VUOnboardingSDKModule module = new VUOnboardingSDKModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

    /**
     * Runs one module call with a fresh probe and blocks until it settles. A rejection or 20
     * seconds of silence fails the test, so every call here must resolve.
     */
    private ReadableMap call(java.util.function.Consumer<PromiseProbe> method) throws InterruptedException {
        PromiseProbe p = new PromiseProbe();
        method.accept(p);
        return (ReadableMap) p.await();
    }

    /**
     * Builds the selfie arrays that register takes: one map per file, with the file under one
     * decoded key and the text selfie under another.
     */
    private WritableArray selfies(String... files) {
        WritableArray a = Arguments.createArray();
        for (String f : files) {
            WritableMap m = Arguments.createMap();
            m.putString(StringDecoder.decode("G0MD"), f);
            m.putString(StringDecoder.decode("G0MM"), "selfie");
            a.pushMap(m);
        }
        return a;
    }

    @Test
    public void anOperationIsCreatedFilledScoredAndEnded() throws Exception {
        module.initialize(Backend.url() + "onboarding-api/", "key-1", null, null);
        module.initializeTraceLogger(Backend.url() + "onboarding-log/", "log-key", null, null);
        ReadableMap trace = call(p -> module.initTraceTransaction("org", p));
        assertNotNull(trace.getString("traceId"));

        ReadableMap op = call(p -> module.newOperationOnboardingService("user-1", "10.0.0.1", "hash", false, "1.0", "android", "15", "brand", "model", true, p));
        String id = op.getString("operationId");
        ReadableMap front = call(p -> module.addFrontOnboardingService("user-1", id, IMAGE, null, null, p));
        // The backend asks for a back side after the front, so the back is added next.
        assertTrue(front.getBoolean("addBackRequired"));
        call(p -> module.addBackOnboardingService("user-1", id, IMAGE, null, null, p));
        call(p -> module.addLocationOnboardingService("user-1", id, "-34.6", "-58.4", p));
        call(p -> module.registerOnboardingService(selfies(IMAGE), selfies(IMAGE, IMAGE), "user-1", id, null, p));

        ReadableMap score = call(p -> module.scoreOnboardingService("user-1", id, null, p));
        // Expected to be the sum 25 + 20 + 10 + 10 = 65; the same operation then ends REJECTED.
        assertEquals(25 + 20 + 10 + 10, score.getInt("score"));
        ReadableMap end = call(p -> module.endOperationOnboardingService("user-1", id, null, p));
        assertEquals("REJECTED", end.getString("status"));

        // The admin view lists events in the order the calls arrived: front, back, location,
        // register.
        JsonObject state = JsonParser.parseString(Backend.admin("GET", "/_admin/onboarding/operations/" + id, null)).getAsJsonObject();
        assertEquals("[\"front\",\"back\",\"location\",\"register\"]", state.get("events").toString());
    }

    @Test
    public void serverRefusalsReachJavaScriptAsTheirErrorBody() throws Exception {
        module.initialize(Backend.url() + "onboarding-api/", "key-1", null, null);
        // Another user's or an unknown operation: the 404 body resolves the promise.
        ReadableMap unknown = call(p -> module.addFrontOnboardingService("user-2", "999999", IMAGE, null, null, p));
        assertEquals("operation_not_found", unknown.getString("error"));

        ReadableMap op = call(p -> module.newOperationOnboardingService("user-2", "ip", "hash", false, "1.0", "android", "15", "b", "m", true, p));
        String id = op.getString("operationId");
        // Adding the back before the front is refused with front_missing. After the cancel, adding
        // the front is refused with operation_closed, while status reports CANCELED.
        ReadableMap backFirst = call(p -> module.addBackOnboardingService("user-2", id, IMAGE, null, null, p));
        assertEquals("front_missing", backFirst.getString("error"));
        call(p -> module.cancelOperationOnboardingService("user-2", id, null, p));
        ReadableMap afterCancel = call(p -> module.addFrontOnboardingService("user-2", id, IMAGE, null, null, p));
        assertEquals("operation_closed", afterCancel.getString("error"));
        ReadableMap status = call(p -> module.statusOperationOnboardingService("user-2", id, null, p));
        assertEquals("CANCELED", status.getString("status"));

        // URL arguments given at the start go with every call, joined into one query text.
        WritableMap urlArgs = Arguments.createMap();
        urlArgs.putString("channel", "app");
        // Initializes again with URL arguments; the last recorded request shows them joined with
        // decoded separators into one args value.
        module.initializeWithUrlArgs(Backend.url() + "onboarding-api/", "key-1", null, null, urlArgs);
        call(p -> module.statusOperationOnboardingService("user-2", id, null, p));
        com.google.gson.JsonArray requests = JsonParser.parseString(Backend.admin("GET", "/_admin/requests", null)).getAsJsonArray();
        JsonObject last = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals(StringDecoder.decode("GIHz") + "channel" + StringDecoder.decode("GIHC") + "app", last.getAsJsonObject("query").get("args").getAsString());

        // Without the API key nothing is served.
        module.initialize(Backend.url() + "onboarding-api/", "", null, null);
        ReadableMap noKey = call(p -> module.newOperationOnboardingService("user-2", "ip", "h", false, "1", "a", "1", "b", "m", true, p));
        assertEquals("unauthorized", noKey.getString("error"));
        assertFalse(noKey.hasKey("operationId"));
    }
}
