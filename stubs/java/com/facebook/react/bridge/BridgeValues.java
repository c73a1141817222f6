// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

/**
 * The value model shared by WritableNativeMap and WritableNativeArray: a slot holds null, Boolean,
 * Double (every number, as in JavaScript), String, ReadableMap or ReadableArray.
 */
final class BridgeValues {
  private BridgeValues() {}

  static ReadableType typeOf(Object value) {
    if (value == null) return ReadableType.Null;
    if (value instanceof Boolean) return ReadableType.Boolean;
    if (value instanceof Number) return ReadableType.Number;
    if (value instanceof String) return ReadableType.String;
    if (value instanceof ReadableMap) return ReadableType.Map;
    if (value instanceof ReadableArray) return ReadableType.Array;
    throw new IllegalStateException("not a bridge value: " + value.getClass().getName());
  }

  /** Deep copy into plain Java collections (HashMap, ArrayList, Double, ...). */
  static Object toJava(Object value) {
    if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
    if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
    if (value instanceof Number) return ((Number) value).doubleValue();
    return value;
  }

  /**
   * Converts a plain Java value as the JavaScript side would see it: maps and lists (or arrays)
   * become bridge maps and arrays, numbers Double, characters and enums strings.
   */
  static Object fromJava(Object value) {
    if (value == null || value instanceof Boolean || value instanceof String
        || value instanceof ReadableMap || value instanceof ReadableArray) {
      return value;
    }
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof Character || value instanceof Enum) return value.toString();
    if (value instanceof Map) {
      WritableNativeMap map = new WritableNativeMap();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        map.putValue(String.valueOf(e.getKey()), fromJava(e.getValue()));
      }
      return map;
    }
    if (value instanceof Iterable) {
      WritableNativeArray array = new WritableNativeArray();
      for (Object item : (Iterable<?>) value) array.pushValue(fromJava(item));
      return array;
    }
    if (value.getClass().isArray()) {
      WritableNativeArray array = new WritableNativeArray();
      int n = Array.getLength(value);
      for (int i = 0; i < n; i++) array.pushValue(fromJava(Array.get(value, i)));
      return array;
    }
    throw new IllegalArgumentException("can't pass to JavaScript: " + value.getClass().getName());
  }

  static boolean asBoolean(Object value, String where) {
    if (value instanceof Boolean) return (Boolean) value;
    throw unexpected(value, "Boolean", where);
  }

  static double asDouble(Object value, String where) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    throw unexpected(value, "Number", where);
  }

  static String asString(Object value, String where) {
    if (value == null || value instanceof String) return (String) value;
    throw unexpected(value, "String", where);
  }

  static ReadableMap asMap(Object value, String where) {
    if (value == null || value instanceof ReadableMap) return (ReadableMap) value;
    throw unexpected(value, "Map", where);
  }

  static ReadableArray asArray(Object value, String where) {
    if (value == null || value instanceof ReadableArray) return (ReadableArray) value;
    throw unexpected(value, "Array", where);
  }

  private static UnexpectedNativeTypeException unexpected(Object value, String wanted, String where) {
    return new UnexpectedNativeTypeException(
        where + ": expected " + wanted + " but found " + typeOf(value));
  }

  /** JSON text of a bridge value. */
  static void appendJson(StringBuilder out, Object value) {
    if (value == null) {
      out.append("null");
    } else if (value instanceof Boolean) {
      out.append(value);
    } else if (value instanceof Number) {
      double d = ((Number) value).doubleValue();
      if (Double.isNaN(d) || Double.isInfinite(d)) {
        out.append("null");
      } else if (d == Math.rint(d) && Math.abs(d) < 1e15) {
        out.append((long) d);
      } else {
        out.append(d);
      }
    } else if (value instanceof String) {
      appendJsonString(out, (String) value);
    } else if (value instanceof WritableNativeMap) {
      out.append('{');
      boolean first = true;
      for (Map.Entry<String, Object> e : ((WritableNativeMap) value).entries().entrySet()) {
        if (!first) out.append(',');
        first = false;
        appendJsonString(out, e.getKey());
        out.append(':');
        appendJson(out, e.getValue());
      }
      out.append('}');
    } else if (value instanceof WritableNativeArray) {
      out.append('[');
      List<Object> items = ((WritableNativeArray) value).items();
      for (int i = 0; i < items.size(); i++) {
        if (i > 0) out.append(',');
        appendJson(out, items.get(i));
      }
      out.append(']');
    } else if (value instanceof ReadableMap) {
      appendJson(out, fromJava(((ReadableMap) value).toHashMap()));
    } else if (value instanceof ReadableArray) {
      appendJson(out, fromJava(((ReadableArray) value).toArrayList()));
    } else {
      appendJsonString(out, value.toString());
    }
  }

  private static void appendJsonString(StringBuilder out, String s) {
    out.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"': out.append("\\\""); break;
        case '\\': out.append("\\\\"); break;
        case '\n': out.append("\\n"); break;
        case '\r': out.append("\\r"); break;
        case '\t': out.append("\\t"); break;
        default:
          if (c < 0x20) {
            out.append(String.format("\\u%04x", (int) c));
          } else {
            out.append(c);
          }
      }
    }
    out.append('"');
  }
}
