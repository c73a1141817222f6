// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * Runs React Native inside its ReactActivity: on create it starts the app's ReactHost (from the
 * ReactApplication) and puts an empty root view where the JavaScript component would draw, so the
 * window's (boot theme) background shows as it does while a bundle loads; the activity's resume,
 * pause, destruction, results and new intents go on to the host.
 */
public class ReactActivityDelegate {
  private final ReactActivity activity;
  @Nullable private final String mainComponentName;
  @Nullable private FrameLayout rootView;

  public ReactActivityDelegate(ReactActivity activity, @Nullable String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  @Nullable
  public String getMainComponentName() {
    return mainComponentName;
  }

  protected boolean isFabricEnabled() {
    return false;
  }

  protected Activity getPlainActivity() {
    return activity;
  }

  /** The app's ReactHost, or null when the application is not a ReactApplication. */
  @Nullable
  public ReactHost getReactHost() {
    Application application = activity.getApplication();
    return application instanceof ReactApplication
        ? ((ReactApplication) application).getReactHost()
        : null;
  }

  /** The root view made by loadApp (null before onCreate). */
  @Nullable
  public ViewGroup getRootView() {
    return rootView;
  }

  public void onCreate(@Nullable Bundle savedInstanceState) {
    ReactHost host = getReactHost();
    if (host != null) host.start();
    if (mainComponentName != null) loadApp(mainComponentName);
  }

  /** Makes the (empty) root view for the component and shows it as the activity's content. */
  protected void loadApp(String appKey) {
    rootView = new FrameLayout(activity);
    rootView.setTag(appKey);
    activity.setContentView(rootView);
  }

  public void onResume() {
    ReactHost host = getReactHost();
    if (host != null) host.onHostResume(activity);
  }

  public void onPause() {
    ReactHost host = getReactHost();
    if (host != null) host.onHostPause(activity);
  }

  public void onDestroy() {
    ReactHost host = getReactHost();
    if (host != null) host.onHostDestroy(activity);
  }

  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    ReactHost host = getReactHost();
    if (host != null) host.onActivityResult(activity, requestCode, resultCode, data);
  }

  /** True when a host took the intent. */
  public boolean onNewIntent(Intent intent) {
    ReactHost host = getReactHost();
    if (host == null) return false;
    host.onNewIntent(intent);
    return true;
  }
}
