/*
 * Declares an empty final class with no fields or methods.
 */
package app.strings;

public final class EmptyMarker {
}
