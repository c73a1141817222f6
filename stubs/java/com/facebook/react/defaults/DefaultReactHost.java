// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.defaults;

import android.content.Context;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactHostImpl;
import com.facebook.react.ReactNativeHost;
import java.util.Map;
import java.util.WeakHashMap;

/** Gives the ReactHost of a ReactNativeHost: made on the first call, the same one afterwards. */
public final class DefaultReactHost {
  private static final Map<ReactNativeHost, ReactHost> HOSTS = new WeakHashMap<>();

  private DefaultReactHost() {}

  public static ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost) {
    synchronized (HOSTS) {
      ReactHost host = HOSTS.get(reactNativeHost);
      if (host == null) {
        host = new ReactHostImpl(context, reactNativeHost);
        HOSTS.put(reactNativeHost, host);
      }
      return host;
    }
  }
}
