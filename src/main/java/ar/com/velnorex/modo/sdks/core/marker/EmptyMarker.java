/*
 * Declares an empty final class with no fields or methods.
 */
package ar.com.velnorex.modo.sdks.core.marker;

@SuppressWarnings("WeakerAccess")
public final class EmptyMarker {
}
