// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReactContext;

/**
 * The React Native instance of an app: its ReactContext (with the native modules of the app's
 * packages) and the host activity's lifecycle, which it passes on to that context.
 */
public interface ReactHost {

  /** Creates the ReactContext and its module registry if not yet done. */
  void start();

  /** The context made by start(), or null before it. */
  @Nullable
  ReactContext getCurrentReactContext();

  void onHostResume(@Nullable Activity activity);

  void onHostPause(@Nullable Activity activity);

  void onHostDestroy(@Nullable Activity activity);

  void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data);

  void onNewIntent(Intent intent);
}
