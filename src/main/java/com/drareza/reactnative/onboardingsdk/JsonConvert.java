/*
 * Converts org.json objects and arrays into React Native bridge maps and arrays by walking every
 * value and dispatching on its runtime type. The two jsonToReact overloads call each other to
 * handle nesting at any depth. A separate helper flattens a bridge map into a String-to-String
 * HashMap.
 */
package com.drareza.reactnative.onboardingsdk;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Conversions between the bridge's maps and JSON or plain Java maps. */
public class JsonConvert {
    /** A JSON object as a bridge map, nested objects and arrays included; JSON null stays null. */
    public static WritableMap jsonToReact(JSONObject json) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, jsonToReact((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, jsonToReact((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                map.putNull(key);
            } else {
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    /**
     * Array counterpart of the object conversion, with the same type checks in the same order. It
     * pushes values in index order so the bridge array keeps the JSON order, and an empty
     * JSONArray gives an empty bridge array.
     */
    public static WritableArray jsonToReact(JSONArray json) throws JSONException {
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < json.length(); i++) {
            Object value = json.get(i);
            if (value instanceof JSONObject) {
                array.pushMap(jsonToReact((JSONObject) value));
            } else if (value instanceof JSONArray) {
                array.pushArray(jsonToReact((JSONArray) value));
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                array.pushInt((Integer) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                array.pushNull();
            } else {
                array.pushString(value.toString());
            }
        }
        return array;
    }

    /** The map's entries with each value as its text (headers and URL arguments). */
    public static HashMap<String, String> toStringHashMap(ReadableMap map) {
        HashMap<String, String> result = new HashMap<>();
        ReadableMapKeySetIterator iterator = map.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            // The value comes from the map's toHashMap() form. A null value is kept as null rather
            // than turned into "null" by String.valueOf.
            Object value = map.toHashMap().get(key);
            result.put(key, value == null ? null : String.valueOf(value));
        }
        return result;
    }
}
