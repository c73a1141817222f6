package ar.com.velnorex.modo.sdks.transporte.holders;

/**
 * Declares no fields or methods, so an instance carries only its identity.
 */
public final class EmptyHolder {
}
