package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.drareza.reactnative.onboardingsdk.PromiseProbe;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.location.LocationServices;
import com.pelteno.insiderhybrid.reactnative.RNInsiderModule;
import com.pelteno.insiderhybrid.reactnative.RNInsiderPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** O5: the Insider bridge as JavaScript calls it: events and attributes into the session upload, geofences. */
@RunWith(RobolectricTestRunner.class)
public class InsiderBridgeTest {
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    private RNInsiderModule module() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(host);
        NativeModule module = new RNInsiderPackage().createNativeModules(context).get(0);
        ((RNInsiderModule) module).init("partner-1");
        return (RNInsiderModule) module;
    }

    @Test
    public void taggedEventsAndTheUserReachInsiderThroughTheSessionJob() throws Exception {
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        RNInsiderModule module = module();
        module.setGender(1);
        WritableMap params = Arguments.createMap();
        params.putString("item", "card");
        params.putDouble("amount", 10.5);
        module.tagEvent("purchase", params);

        SharedPreferences prefs = StorageHelper.getPreferences(RuntimeEnvironment.getApplication(), StorageKeys.SdkStorageKey.get());
        assertTrue(prefs.getString(SessionKeys.SessionStorageKey.get(), "").contains("purchase"));

        SessionPayloadJobService job = Robolectric.setupService(SessionPayloadJobService.class);
        job.onStartJob(null);
        JsonObject session = null;
        for (int i = 0; i < 100 && session == null; i++) {
            Thread.sleep(50);
            for (com.google.gson.JsonElement e : JsonParser.parseString(Backend.admin("GET", "/_admin/onboarding/insider/sessions", null)).getAsJsonArray())
                if (e.getAsJsonObject().get("partner_name").getAsString().equals("partner-1"))
                    session = e.getAsJsonObject();
        }
        JsonArray events = session.getAsJsonArray("events");
        assertEquals("purchase", events.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(10.5, events.get(0).getAsJsonObject().getAsJsonObject("params").get("amount").getAsDouble(), 0);
        assertEquals("FEMALE", session.getAsJsonObject("user").get("gender").getAsString());
        assertNull(prefs.getString(SessionKeys.SessionStorageKey.get(), null));
    }

    @Test
    public void geofencesAreRegisteredForTheLocationsAndRemoved() throws Exception {
        RNInsiderModule module = module();
        WritableArray locations = Arguments.createArray();
        for (String id : new String[]{"store-1", "store-2"}) {
            WritableMap m = Arguments.createMap();
            m.putDouble("latitude", -34.6);
            m.putDouble("longitude", -58.4);
            m.putInt("radius", 150);
            m.putString("identifier", id);
            locations.pushMap(m);
        }
        PromiseProbe promise = new PromiseProbe();
        module.startTrackingGeofence(locations, promise);
        assertEquals(true, promise.await());
        assertEquals(2, LocationServices.getGeofenceService(context).getGeofences().size());

        HuaweiGeofence.removeGeofences();
        assertEquals(0, LocationServices.getGeofenceService(context).getGeofences().size());
    }
}
