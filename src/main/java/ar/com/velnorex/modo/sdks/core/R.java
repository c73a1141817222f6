package ar.com.velnorex.modo.sdks.core;

/** @noinspection ALL */
public final class R {

    private R() {}

    public static final class string {

        public static int browser_not_installed = 0x7f1501bf;

        private string() {}
    }

    public static final class drawable {

        public static int ic_back = 0x7f08014f;

        private drawable() {}
    }
}
