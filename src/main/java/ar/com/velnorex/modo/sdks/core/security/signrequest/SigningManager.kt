/*
 * Declares fetching a signing template and generating a signed JWS, with a nullable result.
 */
package ar.com.velnorex.modo.sdks.core.security.signrequest

internal interface SigningManager {
    suspend fun fetchTemplate()
    suspend fun generateJWS(
        checksumHash: String, metadata: Map<String, Any>
    ): String?
}
