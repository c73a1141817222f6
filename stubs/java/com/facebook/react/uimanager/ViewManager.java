// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.uimanager;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.annotations.ReactProp;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Makes the native views of one JavaScript component type and applies its props to them. C is the
 * layout (shadow node) type, unused here as no layout engine runs.
 */
public abstract class ViewManager<T extends View, C> {

  /** The JavaScript component name. */
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public T createView(ThemedReactContext reactContext) {
    return createViewInstance(reactContext);
  }

  /** Called after a batch of props has been applied. */
  protected void onAfterUpdateTransaction(T view) {}

  /** Called when the view is no longer shown. */
  public void onDropViewInstance(T view) {}

  /**
   * Applies each prop to the view through the @ReactProp setter of that name (props without one
   * are ignored); a null prop gives a primitive setter the annotation's default.
   */
  public void updateProperties(T view, ReadableMap props) {
    for (ReadableMapKeySetIterator keys = props.keySetIterator(); keys.hasNextKey(); ) {
      String key = keys.nextKey();
      Method setter = findSetter(key);
      if (setter == null) continue;
      try {
        setter.setAccessible(true);
        setter.invoke(this, view, propValue(setter, props, key));
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
        if (cause instanceof Error) throw (Error) cause;
        throw new IllegalStateException(cause);
      }
    }
    onAfterUpdateTransaction(view);
  }

  private Method findSetter(String propName) {
    for (Class<?> type = getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
      for (Method method : type.getDeclaredMethods()) {
        ReactProp prop = method.getAnnotation(ReactProp.class);
        if (prop != null && prop.name().equals(propName) && method.getParameterTypes().length == 2) {
          return method;
        }
      }
    }
    return null;
  }

  private static Object propValue(Method setter, ReadableMap props, String key) {
    ReactProp prop = setter.getAnnotation(ReactProp.class);
    Class<?> type = setter.getParameterTypes()[1];
    boolean isNull = props.isNull(key);
    if (type == boolean.class) return isNull ? prop.defaultBoolean() : props.getBoolean(key);
    if (type == int.class) return isNull ? prop.defaultInt() : props.getInt(key);
    if (type == float.class) return isNull ? prop.defaultFloat() : (float) props.getDouble(key);
    if (type == double.class) return isNull ? prop.defaultDouble() : props.getDouble(key);
    if (isNull) return null;
    if (type == Boolean.class) return props.getBoolean(key);
    if (type == Integer.class) return props.getInt(key);
    if (type == Float.class) return (float) props.getDouble(key);
    if (type == Double.class) return props.getDouble(key);
    if (type == String.class) return props.getString(key);
    if (type == ReadableMap.class) return props.getMap(key);
    if (type == ReadableArray.class) return props.getArray(key);
    ReadableType kind = props.getType(key);
    if (kind == ReadableType.Map) return props.getMap(key).toHashMap();
    if (kind == ReadableType.Array) return props.getArray(key).toArrayList();
    return props.toHashMap().get(key);
  }
}
