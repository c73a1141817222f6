/*
 * Names a navigation bar's middle component, with data that may be null.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class MiddleContent(
    val component: String,
    val data: NavBarComponents?,
)
