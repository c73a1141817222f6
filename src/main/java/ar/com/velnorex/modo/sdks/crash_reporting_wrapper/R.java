package ar.com.velnorex.modo.sdks.crash_reporting_wrapper;

public final class R {
    private R() {
        // no-op => method with empty body
    }

}
