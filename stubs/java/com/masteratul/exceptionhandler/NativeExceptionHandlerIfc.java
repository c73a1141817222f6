// Stand-in for react-native-exception-handler (npm only, package com.masteratul.exceptionhandler):
// plain Java, only the members this project calls.
package com.masteratul.exceptionhandler;

/** The app's handler for an uncaught exception on a native (Java) thread. */
public interface NativeExceptionHandlerIfc {
  void handleNativeException(Thread thread, Throwable throwable,
      Thread.UncaughtExceptionHandler originalHandler);
}
