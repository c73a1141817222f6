/*
 * Section component pairing a user avatar with a title and subtitle, each color kept as a string,
 * and an optional event time, null by default.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class WelcomeFeed(
    val userAvatar: UserAvatar,
    val title: String,
    val subtitle: String,
    val titleColor: String,
    val subtitleColor: String,
    val eventTime: String? = null,
) : SecionModoComponents
