/*
 * Supplies the Giphy API key through a suspending lookup.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy

interface GiphyProvider {
    suspend fun getApiKey(): String
}
