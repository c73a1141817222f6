// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The array passed between native code and JavaScript, kept in an ArrayList. Every number is
 * stored as a Double. toString gives the array as JSON text; equals compares contents.
 */
public class WritableNativeArray implements WritableArray {
  private final ArrayList<Object> values = new ArrayList<>();

  public WritableNativeArray() {}

  /** The live items (values in the bridge model), for this package's JSON writer. */
  List<Object> items() {
    return Collections.unmodifiableList(values);
  }

  void pushValue(Object value) {
    values.add(value);
  }

  private String where(int index) {
    return "[" + index + "]";
  }

  @Override public int size() {
    return values.size();
  }

  @Override public boolean isNull(int index) {
    return values.get(index) == null;
  }

  @Override public boolean getBoolean(int index) {
    return BridgeValues.asBoolean(values.get(index), where(index));
  }

  @Override public double getDouble(int index) {
    return BridgeValues.asDouble(values.get(index), where(index));
  }

  @Override public int getInt(int index) {
    return (int) BridgeValues.asDouble(values.get(index), where(index));
  }

  @Override @Nullable public String getString(int index) {
    return BridgeValues.asString(values.get(index), where(index));
  }

  @Override @Nullable public ReadableArray getArray(int index) {
    return BridgeValues.asArray(values.get(index), where(index));
  }

  @Override @Nullable public ReadableMap getMap(int index) {
    return BridgeValues.asMap(values.get(index), where(index));
  }

  @Override public ReadableType getType(int index) {
    return BridgeValues.typeOf(values.get(index));
  }

  @Override public ArrayList<Object> toArrayList() {
    ArrayList<Object> copy = new ArrayList<>(values.size());
    for (Object value : values) copy.add(BridgeValues.toJava(value));
    return copy;
  }

  @Override public void pushNull() {
    values.add(null);
  }

  @Override public void pushBoolean(boolean value) {
    values.add(value);
  }

  @Override public void pushDouble(double value) {
    values.add(value);
  }

  @Override public void pushInt(int value) {
    values.add((double) value);
  }

  @Override public void pushString(@Nullable String value) {
    values.add(value);
  }

  @Override public void pushArray(@Nullable ReadableArray array) {
    values.add(array);
  }

  @Override public void pushMap(@Nullable ReadableMap map) {
    values.add(map);
  }

  @Override public boolean equals(Object other) {
    return other instanceof ReadableArray
        && toArrayList().equals(((ReadableArray) other).toArrayList());
  }

  @Override public int hashCode() {
    return toArrayList().hashCode();
  }

  @Override public String toString() {
    StringBuilder out = new StringBuilder();
    BridgeValues.appendJson(out, this);
    return out.toString();
  }
}
