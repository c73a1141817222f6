/*
 * Navigation bar middle content made of a single text, which stays mutable.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class NavBarTextMiddleContent(
    var text: String,
) : NavBarComponents
