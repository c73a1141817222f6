// Stand-in for the native module of Insider's React Native package (npm only, not on Maven): it hands the
// JavaScript calls to the hybrid bridge com.pelteno.insiderhybrid.InsiderHybrid, as that package does.
package com.pelteno.insiderhybrid.reactnative;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.pelteno.insider.Insider;
import com.pelteno.insiderhybrid.InsiderHybrid;

import java.util.ArrayList;
import java.util.Map;

/**
 * Hands each JavaScript call of the RNInsider module straight to InsiderHybrid, converting
 * ReadableMap and ReadableArray arguments to Java maps and lists, and resolves each getter's
 * Promise with the bridge's answer. Without a current activity, init silently does nothing, while
 * geofence tracking rejects with no_activity. Geofences become Location objects carrying
 * identifier and radius in their extras, which are passed to Insider.Instance.
 */
public class RNInsiderModule extends ReactContextBaseJavaModule {
    public RNInsiderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNInsider";
    }

    @ReactMethod
    public void init(String partnerName) {
        Activity activity = getCurrentActivity();
        if (activity != null)
            InsiderHybrid.initWithActivity(activity, partnerName);
    }

    @ReactMethod
    public void tagEvent(String name, ReadableMap parameters) {
        InsiderHybrid.tagEvent(name, parameters == null ? null : parameters.toHashMap());
    }

    @ReactMethod
    public void setGender(int gender) {
        InsiderHybrid.setGender(gender);
    }

    @ReactMethod
    public void setBirthday(String birthday) {
        InsiderHybrid.setBirthday(birthday);
    }

    @ReactMethod
    public void setCustomAttributeWithDate(String key, String date) {
        InsiderHybrid.setCustomAttributeWithDate(key, date);
    }

    @ReactMethod
    @SuppressWarnings("unchecked")
    public void visitCartPage(ReadableArray products) {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        for (Object o : products.toArrayList())
            list.add((Map<String, Object>) o);
        InsiderHybrid.visitCartPage(list);
    }

    @ReactMethod
    public void getContentStringWithName(String key, String defaultValue, int dataType, Promise promise) {
        promise.resolve(InsiderHybrid.getContentStringWithName(key, defaultValue, dataType));
    }

    @ReactMethod
    public void getContentBoolWithName(String key, boolean defaultValue, int dataType, Promise promise) {
        promise.resolve(InsiderHybrid.getContentBoolWithName(key, defaultValue, dataType));
    }

    @ReactMethod
    public void getContentIntWithName(String key, int defaultValue, int dataType, Promise promise) {
        promise.resolve(InsiderHybrid.getContentIntWithName(key, defaultValue, dataType));
    }

    /** Geofences for the locations ({latitude, longitude, radius, identifier}); resolves whether they are active. */
    @ReactMethod
    public void startTrackingGeofence(ReadableArray locations, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("no_activity", "no current activity");
            return;
        }
        ArrayList<Location> list = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            ReadableMap m = locations.getMap(i);
            Location location = new Location("insider");
            location.setLatitude(m.getDouble("latitude"));
            location.setLongitude(m.getDouble("longitude"));
            Bundle extras = new Bundle();
            extras.putString("identifier", m.getString("identifier"));
            extras.putInt("radius", m.getInt("radius"));
            location.setExtras(extras);
            list.add(location);
        }
        promise.resolve(Insider.Instance.startTrackingGeofence(activity, list));
    }
}
