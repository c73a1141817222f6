/*
 * Logging contract with four severity levels, each taking a nullable tag and a message. Only error
 * also takes an optional throwable.
 */
package ar.com.velnorex.modo.sdks.core.commons.logger

public interface Logger {
    public fun debug(tag: String?, message: String)
    public fun info(tag: String?, message: String)
    public fun warning(tag: String?, message: String)
    public fun error(tag: String?, message: String, throwable: Throwable? = null)
}
