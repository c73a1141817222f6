/*
 * Abstracts where a user agent string comes from behind one method.
 */
package ar.com.velnorex.modo.sdks.core.security

interface UserAgentProvider {

    fun provide(): String
}
