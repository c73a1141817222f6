// Stand-in for react-native-exception-handler (npm only, package com.masteratul.exceptionhandler):
// plain Java, only the members this project calls.
package com.masteratul.exceptionhandler;

/** Installs the app's handler for uncaught exceptions on native threads. */
public final class ReactNativeExceptionHandlerModule {
  private ReactNativeExceptionHandlerModule() {}

  /**
   * Makes the handler the JVM's default uncaught exception handler: an uncaught exception on any
   * thread calls handler.handleNativeException(thread, throwable, originalHandler), where
   * originalHandler is the default handler that was in place before (or, when there was none, one
   * that prints the stack trace as the JVM would). The handler decides whether to call it.
   */
  public static void setNativeExceptionHandler(final NativeExceptionHandlerIfc handler) {
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    final Thread.UncaughtExceptionHandler original =
        previous != null ? previous : ReactNativeExceptionHandlerModule::printUncaught;
    Thread.setDefaultUncaughtExceptionHandler(
        (thread, throwable) -> handler.handleNativeException(thread, throwable, original));
  }

  private static void printUncaught(Thread thread, Throwable throwable) {
    System.err.print("Exception in thread \"" + thread.getName() + "\" ");
    throwable.printStackTrace(System.err);
  }
}
