/*
 * Provides static hash and equality helpers that accept null arguments; null hashes to zero.
 */
package util.bigint;

/**
 * null safe 的 equals 和 hashcode
 */
public final class NullSafe {

	public static int hashCodeOf(Object obj) {
		int hash = (obj == null ? 0 : obj.hashCode());

		return hash;
	}

	public static boolean equalsSafe(Object lhs, Object rhs) {
		// Identity catches two nulls; a single null then yields false.
		if (lhs == rhs) {
			return true;
		}
		return lhs != null && rhs != null && lhs.equals(rhs);
	}

}
