/*
 * Holds a user avatar, a title, a subtitle and an optional detail, each text with an optional
 * color name. When invoked, it forwards all of them unchanged, with the ThemeProvider, to
 * WelcomeFeedComponent, so the feed header can be passed as a composable content slot.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.UserAvatar
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.WelcomeFeedComponent

class WelcomeFeedContent(val userAvatar: UserAvatar, val title: String, val titleColor: String?,
    val subtitle: String, val subtitleColor: String?, val detail: String?, val themeProvider:
    ThemeProvider) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    WelcomeFeedComponent(userAvatar = userAvatar, title = title, titleColor = titleColor, subtitle
        = subtitle, subtitleColor = subtitleColor, detail = detail, themeProvider
        = themeProvider)
  }
}
