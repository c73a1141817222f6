package ar.com.velnorex.modo.sdks.analytics_wrapper;

/** @noinspection ALL */
public final class R {

    private R() {}
}
