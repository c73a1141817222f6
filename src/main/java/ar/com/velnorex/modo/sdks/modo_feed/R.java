package ar.com.velnorex.modo.sdks.modo_feed;

/**
 * Wrapper class for the SDK resources.
 */
public final class R {
    private R() {}

    public static final class plurals {
        public static int filtersQuantity = 0x7f130003;

        private plurals() {}
    }

    public static final class string {
        public static int avatar_image = 0x7f1501a0;
        public static int cancel = 0x7f1501ce;
        public static int confirm = 0x7f150232;
        public static int continue_button = 0x7f150240;
        public static int custom_date = 0x7f15024a;
        public static int date = 0x7f150252;
        public static int details_error_subtitle = 0x7f150276;
        public static int details_error_title = 0x7f150277;
        public static int feed_error = 0x7f150320;
        public static int filter = 0x7f150321;
        public static int filters_error_subtitle = 0x7f150325;
        public static int filters_error_title = 0x7f150326;
        public static int from = 0x7f15036e;
        public static int go_back = 0x7f150384;
        public static int go_to_home = 0x7f150386;
        public static int movements = 0x7f1504b8;
        public static int no_filters = 0x7f150517;
        public static int restore = 0x7f1505c2;
        public static int share_receipt = 0x7f150604;
        public static int show_results = 0x7f150609;
        public static int to = 0x7f150663;

        private string() {}
    }

    public static final class xml {
        public static int feed_modo_file_paths = 0x7f180005;

        private xml() {}
    }
}
