// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

/**
 * The ReactHost made by DefaultReactHost: one ReactApplicationContext for the app, whose native
 * modules come from the ReactNativeHost's packages (asked once, at start). No JavaScript runs.
 */
public final class ReactHostImpl implements ReactHost {
  private final Context context;
  private final ReactNativeHost reactNativeHost;
  private volatile ReactApplicationContext reactContext;

  public ReactHostImpl(Context context, ReactNativeHost reactNativeHost) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.reactNativeHost = reactNativeHost;
  }

  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  /** The JavaScript entry module the host names (what a bundle would be loaded from). */
  public String getJSMainModuleName() {
    return reactNativeHost.getJSMainModuleName();
  }

  @Override public synchronized void start() {
    if (reactContext != null) return;
    ReactApplicationContext created = new ReactApplicationContext(context);
    created.setNativeModuleRegistry(new NativeModuleRegistry(created, reactNativeHost.getPackages()));
    reactContext = created;
  }

  @Override @Nullable public ReactContext getCurrentReactContext() {
    return reactContext;
  }

  private boolean isCurrent(@Nullable Activity activity) {
    ReactContext current = reactContext;
    return current != null && (activity == null || activity == current.getCurrentActivity());
  }

  @Override public void onHostResume(@Nullable Activity activity) {
    start();
    reactContext.onHostResume(activity);
  }

  @Override public void onHostPause(@Nullable Activity activity) {
    if (isCurrent(activity)) reactContext.onHostPause();
  }

  @Override public void onHostDestroy(@Nullable Activity activity) {
    if (isCurrent(activity)) reactContext.onHostDestroy();
  }

  @Override public void onActivityResult(Activity activity, int requestCode, int resultCode,
      @Nullable Intent data) {
    ReactContext current = reactContext;
    if (current != null) current.onActivityResult(activity, requestCode, resultCode, data);
  }

  @Override public void onNewIntent(Intent intent) {
    ReactContext current = reactContext;
    if (current != null) current.onNewIntent(current.getCurrentActivity(), intent);
  }
}
