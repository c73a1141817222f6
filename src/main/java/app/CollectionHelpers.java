/*
 * Provides thin static forwarders to Map and String methods, grouped into MapUtils and
 * StringUtils. Each call hands straight to the argument's own method, so a null map or string
 * throws NullPointerException just as a direct call would.
 */
package app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static wrappers around common Map and String operations.
 */
public class CollectionHelpers {
    public static class MapUtils {
        public static <K, V> V _put(Map<K, V> mapInstance, K key, V value) {
            return mapInstance.put(key, value);
        }

        /**
         * Returns a ConcurrentHashMap as a raw Map. ConcurrentHashMap rejects null keys and
         * values, so _put with a null on such a map throws NullPointerException.
         */
        public static <K, V> Map newMap() {
            return new ConcurrentHashMap<>();
        }

        public static <K, V> boolean containsKey(Map<K, V> map, K key) {
            return map.containsKey(key);
        }

        public static <K, V> int size(Map<K, V> hashes) {
            return hashes.size();
        }

        public static <K, V> V get(Map<K, V> hash, K key) {
            return hash.get(key);
        }
    }

    public static class StringUtils {

        public static int length(String string) {
            return string.length();
        }

        /**
         * The separator is a regular expression, so characters such as "." or "|" must be escaped
         * to split on them literally.
         */
        public static String[] split(String string, String s) {
            return string.split(s);
        }

        public static char charAt(String hashSplit, int i) {
            return hashSplit.charAt(i);
        }

        public static char[] toCharArray(String string) {
            return string.toCharArray();
        }

        public static String substring(String nshift_string, int i) {
            return nshift_string.substring(i);
        }

        public static String substring(String nshift_string, int i, int i1) {
            return nshift_string.substring(i, i1);
        }
    }
}
