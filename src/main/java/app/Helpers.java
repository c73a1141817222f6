package app;

/**
 * The runtime's plain helpers: the map and string wrappers of {@link CollectionHelpers}, except that substring
 * clamps its indices as commons-lang's StringUtils does (a negative index counts from the end; an index past
 * either end stops there), so a short or empty key reads as an empty tail instead of throwing.
 */
public class Helpers {
    public static class Maps extends CollectionHelpers.MapUtils {}

    public static class Strings extends CollectionHelpers.StringUtils {
        public static String substring(String string, int start) {
            return org.apache.commons.lang3.StringUtils.substring(string, start);
        }

        public static String substring(String string, int start, int end) {
            return org.apache.commons.lang3.StringUtils.substring(string, start, end);
        }
    }
}
