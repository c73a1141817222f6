// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map passed between native code and JavaScript, kept in a LinkedHashMap in insertion order.
 * Every number is stored as a Double, as JavaScript has only one number type. toString gives the
 * map as JSON text; equals compares contents.
 */
public class WritableNativeMap implements WritableMap {
  private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

  public WritableNativeMap() {}

  /** The live entries (values in the bridge model), for this package's JSON writer. */
  Map<String, Object> entries() {
    return Collections.unmodifiableMap(values);
  }

  void putValue(String key, Object value) {
    values.put(key, value);
  }

  private Object present(String name) {
    if (!values.containsKey(name)) throw new NoSuchKeyException(name);
    return values.get(name);
  }

  @Override public boolean hasKey(String name) {
    return values.containsKey(name);
  }

  @Override public boolean isNull(String name) {
    return values.get(name) == null;
  }

  @Override public boolean getBoolean(String name) {
    return BridgeValues.asBoolean(present(name), name);
  }

  @Override public double getDouble(String name) {
    return BridgeValues.asDouble(present(name), name);
  }

  @Override public int getInt(String name) {
    return (int) BridgeValues.asDouble(present(name), name);
  }

  @Override @Nullable public String getString(String name) {
    return BridgeValues.asString(values.get(name), name);
  }

  @Override @Nullable public ReadableArray getArray(String name) {
    return BridgeValues.asArray(values.get(name), name);
  }

  @Override @Nullable public ReadableMap getMap(String name) {
    return BridgeValues.asMap(values.get(name), name);
  }

  @Override public ReadableType getType(String name) {
    return values.containsKey(name) ? BridgeValues.typeOf(values.get(name)) : null;
  }

  @Override public ReadableMapKeySetIterator keySetIterator() {
    final Iterator<String> keys = new LinkedHashMap<>(values).keySet().iterator();
    return new ReadableMapKeySetIterator() {
      @Override public boolean hasNextKey() {
        return keys.hasNext();
      }

      @Override public String nextKey() {
        return keys.next();
      }
    };
  }

  @Override public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> copy = new HashMap<>();
    for (Map.Entry<String, Object> e : values.entrySet()) {
      copy.put(e.getKey(), BridgeValues.toJava(e.getValue()));
    }
    return copy;
  }

  @Override public void putNull(String key) {
    values.put(key, null);
  }

  @Override public void putBoolean(String key, boolean value) {
    values.put(key, value);
  }

  @Override public void putDouble(String key, double value) {
    values.put(key, value);
  }

  @Override public void putInt(String key, int value) {
    values.put(key, (double) value);
  }

  @Override public void putString(String key, @Nullable String value) {
    values.put(key, value);
  }

  @Override public void putArray(String key, @Nullable ReadableArray value) {
    values.put(key, value);
  }

  @Override public void putMap(String key, @Nullable ReadableMap value) {
    values.put(key, value);
  }

  @Override public boolean equals(Object other) {
    return other instanceof ReadableMap && toHashMap().equals(((ReadableMap) other).toHashMap());
  }

  @Override public int hashCode() {
    return toHashMap().hashCode();
  }

  @Override public String toString() {
    StringBuilder out = new StringBuilder();
    BridgeValues.appendJson(out, this);
    return out.toString();
  }
}
