package ar.com.velnorex.modo.sdks.challenge;

/** @noinspection ALL */
public final class R {

    private R() {}
}
