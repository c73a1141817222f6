// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react;

import android.app.Application;
import java.util.List;

/** What an app tells React Native about itself: its packages and its JavaScript entry module. */
public abstract class ReactNativeHost {
  private final Application application;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  protected final Application getApplication() {
    return application;
  }

  /** The app's packages, whose native modules the JavaScript side may call. */
  protected abstract List<ReactPackage> getPackages();

  /** The JavaScript module a bundle starts from. */
  protected String getJSMainModuleName() {
    return "index";
  }

  public abstract boolean getUseDeveloperSupport();
}
