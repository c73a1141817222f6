// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

/**
 * The JavaScript side's promise for one native method call: settled once with resolve or reject.
 * Implementers supply resolve and the full reject; the shorter reject forms funnel into it.
 */
public interface Promise {

  void resolve(@Nullable Object value);

  /** Every reject form ends here; code, message, throwable and userInfo may each be null. */
  void reject(@Nullable String code, @Nullable String message, @Nullable Throwable throwable,
      @Nullable WritableMap userInfo);

  default void reject(Throwable throwable) {
    reject(null, throwable == null ? null : throwable.getMessage(), throwable, null);
  }

  default void reject(String message) {
    reject(null, message, null, null);
  }

  default void reject(String code, String message) {
    reject(code, message, null, null);
  }

  default void reject(String code, Throwable throwable) {
    reject(code, throwable == null ? null : throwable.getMessage(), throwable, null);
  }

  default void reject(String code, WritableMap userInfo) {
    reject(code, null, null, userInfo);
  }
}
