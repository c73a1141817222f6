/*
 * ActionTransform payload that carries only a URL string.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class ActionDataExternalWebsite(val url: String) : ActionTransform
