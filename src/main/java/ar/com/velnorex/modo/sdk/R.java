package ar.com.velnorex.modo.sdk;

/** @noinspection ALL */
public final class R {

    private R() {}
}
