// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.RecordingDeviceEventEmitter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Context (wrapping the one it was given) that also carries what React Native attaches to it:
 * the host activity and its lifecycle, the listeners for both, the native modules, and the
 * JavaScript side's event emitter. Here the JavaScript side is whoever reads the emitter: it
 * records every event (see RecordingDeviceEventEmitter).
 */
public class ReactContext extends ContextWrapper {
  private final CopyOnWriteArrayList<LifecycleEventListener> lifecycleListeners =
      new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<ActivityEventListener> activityListeners =
      new CopyOnWriteArrayList<>();
  private final RecordingDeviceEventEmitter deviceEventEmitter = new RecordingDeviceEventEmitter();
  private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
  private volatile boolean resumed;
  private volatile NativeModuleRegistry nativeModuleRegistry;

  public ReactContext(Context base) {
    super(base);
  }

  /** The activity hosting React Native, from its resume until its destruction; else null. */
  @Nullable
  public Activity getCurrentActivity() {
    return currentActivity.get();
  }

  public boolean hasCurrentActivity() {
    return getCurrentActivity() != null;
  }

  /** True between the host activity's resume and its pause. */
  public boolean isResumed() {
    return resumed;
  }

  public void addLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleListeners.addIfAbsent(listener);
  }

  public void removeLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleListeners.remove(listener);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityListeners.addIfAbsent(listener);
  }

  public void removeActivityEventListener(ActivityEventListener listener) {
    activityListeners.remove(listener);
  }

  /** The host activity resumed: it becomes the current activity; lifecycle listeners are told. */
  public void onHostResume(@Nullable Activity activity) {
    currentActivity = new WeakReference<>(activity);
    resumed = true;
    for (LifecycleEventListener listener : lifecycleListeners) listener.onHostResume();
  }

  public void onHostPause() {
    resumed = false;
    for (LifecycleEventListener listener : lifecycleListeners) listener.onHostPause();
  }

  /** The host activity is gone: lifecycle listeners are told and there is no current activity. */
  public void onHostDestroy() {
    resumed = false;
    for (LifecycleEventListener listener : lifecycleListeners) listener.onHostDestroy();
    currentActivity = new WeakReference<>(null);
  }

  /** Hands an activity result to every activity event listener (each may remove itself). */
  public void onActivityResult(Activity activity, int requestCode, int resultCode,
      @Nullable Intent data) {
    for (ActivityEventListener listener : activityListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void onNewIntent(@Nullable Activity activity, Intent intent) {
    if (activity != null) currentActivity = new WeakReference<>(activity);
    for (ActivityEventListener listener : activityListeners) listener.onNewIntent(intent);
  }

  /**
   * The JavaScript-side module of this type. Only the device event emitter exists here: it is
   * this context's RecordingDeviceEventEmitter.
   */
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    if (jsInterface.isInstance(deviceEventEmitter)) return jsInterface.cast(deviceEventEmitter);
    throw new IllegalArgumentException(
        "no JavaScript side for " + jsInterface.getName() + " in this stand-in");
  }

  /** The registry of the native modules built from the host's packages (set by the host). */
  public void setNativeModuleRegistry(@Nullable NativeModuleRegistry registry) {
    nativeModuleRegistry = registry;
  }

  @Nullable
  public NativeModuleRegistry getNativeModuleRegistry() {
    return nativeModuleRegistry;
  }

  /** The module JavaScript knows by this name, created on first request; null if none. */
  @Nullable
  public NativeModule getNativeModule(String moduleName) {
    NativeModuleRegistry registry = nativeModuleRegistry;
    return registry == null ? null : registry.getModule(moduleName);
  }

  @Nullable
  public <T> T getNativeModule(Class<T> moduleClass) {
    NativeModuleRegistry registry = nativeModuleRegistry;
    return registry == null ? null : registry.getModule(moduleClass);
  }

  /** The modules created so far. */
  public List<NativeModule> getNativeModules() {
    NativeModuleRegistry registry = nativeModuleRegistry;
    return registry == null ? Collections.<NativeModule>emptyList() : registry.getModules();
  }
}
