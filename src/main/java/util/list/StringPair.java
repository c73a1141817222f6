/*
 * Holds two strings, set once in the constructor and exposed as public final fields.
 */
package util.list;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
