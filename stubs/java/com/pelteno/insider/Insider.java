// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's entry: init with the partner name, events and products recorded into the stored session payload
 * (uploaded later by SessionPayloadWorker through SessionPayloadSender), the current user's attributes, content
 * optimizer values (from setContent, else the default), the message center and geofences (HMS).
 */
public class Insider {
    public static final Insider Instance = new Insider();

    private Context context;
    private String partnerName;
    private boolean frozen;
    private final InsiderUser currentUser = new InsiderUser();
    private final Map<String, Object> contents = new HashMap<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public void init(Application application, String partnerName) {
        this.context = application.getApplicationContext();
        this.partnerName = partnerName;
        this.frozen = partnerName == null || partnerName.isEmpty();
    }

    public String getPartnerName() {
        return partnerName;
    }

    public boolean isSdkFrozen() {
        return frozen || context == null;
    }

    public void putException(Throwable failure) {
        synchronized (exceptions) {
            exceptions.add(failure);
        }
        Log.w("Insider", "exception", failure);
    }

    public List<Throwable> getExceptions() {
        synchronized (exceptions) {
            return new ArrayList<>(exceptions);
        }
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl, double unitPrice, String currency) {
        return new InsiderProduct(productId, name, taxonomy, imageUrl, unitPrice, currency);
    }

    public void visitCartPage(InsiderProduct[] products) {
        InsiderEvent event = tagEvent("cart_page_view");
        String[] ids = new String[products.length];
        for (int i = 0; i < products.length; i++)
            ids[i] = products[i] == null ? null : products[i].getProductId();
        event.addParameterWithArray("product_ids", ids).build();
    }

    /** Sets a content optimizer value (what the Insider panel would serve). */
    public void setContent(String key, Object value) {
        contents.put(key, value);
    }

    public boolean getContentBoolWithName(String key, boolean defaultValue, ContentOptimizerDataType type) {
        Object v = contents.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public boolean getContentBoolWithoutCache(String key, boolean defaultValue, ContentOptimizerDataType type) {
        return getContentBoolWithName(key, defaultValue, type);
    }

    public int getContentIntWithName(String key, int defaultValue, ContentOptimizerDataType type) {
        Object v = contents.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public int getContentIntWithoutCache(String key, int defaultValue, ContentOptimizerDataType type) {
        return getContentIntWithName(key, defaultValue, type);
    }

    public String getContentStringWithName(String key, String defaultValue, ContentOptimizerDataType type) {
        Object v = contents.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public String getContentStringWithoutCache(String key, String defaultValue, ContentOptimizerDataType type) {
        return getContentStringWithName(key, defaultValue, type);
    }

    /** The stored events of the session whose time lies between the dates. */
    public void getMessageCenterData(int limit, Date startDate, Date endDate, MessageCenterData callback) {
        JSONArray result = new JSONArray();
        try {
            JSONArray events = storedPayload().optJSONArray("events");
            for (int i = 0; events != null && i < events.length() && result.length() < limit; i++) {
                JSONObject e = events.getJSONObject(i);
                long t = e.optLong("time");
                if (t >= startDate.getTime() && t <= endDate.getTime())
                    result.put(e);
            }
        } catch (Exception failure) {
            putException(failure);
        }
        callback.loadMessageCenterData(result);
    }

    /** Geofences for the locations (extras "identifier" and "radius"), through HMS location. */
    public boolean startTrackingGeofence(Activity activity, ArrayList<Location> locations) {
        return HuaweiGeofence.buildGeofences(activity.getApplicationContext(), activity, locations);
    }

    /** Adds an event to the stored session payload and has the worker upload it. */
    void recordEvent(JSONObject event) {
        if (isSdkFrozen())
            return;
        try {
            SharedPreferences prefs = StorageHelper.getPreferences(context, StorageKeys.SdkStorageKey.get());
            JSONObject payload = storedPayload();
            if (!payload.has("partner_name"))
                payload.put("partner_name", partnerName);
            payload.put("user", currentUser.toJson());
            JSONArray events = payload.optJSONArray("events");
            if (events == null) {
                events = new JSONArray();
                payload.put("events", events);
            }
            events.put(event);
            prefs.edit().putString(SessionKeys.SessionStorageKey.get(), payload.toString()).commit();
            SessionPayloadWorker.enqueueSessionWork(context);
        } catch (Exception failure) {
            putException(failure);
        }
    }

    private JSONObject storedPayload() throws Exception {
        if (context == null)
            return new JSONObject();
        SharedPreferences prefs = StorageHelper.getPreferences(context, StorageKeys.SdkStorageKey.get());
        String json = prefs.getString(SessionKeys.SessionStorageKey.get(), null);
        return json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
    }
}
