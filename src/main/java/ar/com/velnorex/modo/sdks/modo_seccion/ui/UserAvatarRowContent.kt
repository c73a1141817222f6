/*
 * Composable content for a BoxWithConstraints scope that draws a rounded card row: a small user
 * avatar with a floating icon, then a column with a title above a caption line. Each text color is
 * looked up by name and falls back to the theme's light text color. The subtitle color name is
 * shared by the subtitle, the separator dot and the detail.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getColorByName
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.UserAvatar

class UserAvatarRowContent(val themeProvider: ThemeProvider, val userAvatar: UserAvatar
    , val colorName: String?, val title: String, val subtitleColor: String?, val subtitle: String,
    val detail: String?) : @Composable BoxWithConstraintsScope.() -> Unit {
  @Composable
  override fun invoke(scope: BoxWithConstraintsScope) {
    // Modifier order matters here. The outer grid padding keeps a gap outside the card, the clip
    // rounds the shape before the background paints, and the inner small padding insets the
    // content within the colored area.
    val modifier = Modifier.padding(horizontal = getGridSpacing(gridMinWidth = scope.maxWidth, themeProvider = themeProvider)).clip(shape = RoundedCornerShape(size = themeProvider.radius.medium)).background(color = themeProvider.colors.backgroundHomeSection).padding(all = themeProvider.spacing.small).fillMaxWidth()
    val userAvatar_0 = userAvatar
    val title_0 = title
    val subtitle_0 = subtitle
    val subtitleColor_0 = subtitleColor
    val detail_0 = detail
    val colorName_0 = colorName
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment =
        Alignment.CenterVertically) {
      val painter = userAvatar_0.imageUrl
      val icon = getIconByName(iconName = userAvatar_0.floatingIconName)
      // The image URL goes straight in as the painter argument, together with the icon resolved
      // from floatingIconName, at the extra-small avatar size.
      ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar(themeProvider = themeProvider, icon = icon, painter = painter, size = AvatarSize.XSMALL)
      Spacer(modifier = Modifier.width(width = themeProvider.spacing.xSmall))
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment =
          Alignment.Start) {
        // colorName applies only to the title. If getColorByName yields null for it, textLight is
        // used instead.
        Text(text = title_0, color = getColorByName(name = colorName_0) ?:
            themeProvider.colors.textLight, style = themeProvider.typography.bodyMedium)
        Row(verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(space = themeProvider.spacing.xxxSmall)) {
          Text(text = subtitle_0, color = getColorByName(name =
              subtitleColor_0) ?: themeProvider.colors.textLight, style =
              themeProvider.typography.captionRegular)
          // Without a detail, the caption line is just the subtitle. With one, for example
          // subtitle Today and detail 2 items, it reads Today · 2 items, with each of the three
          // texts spaced by xxxSmall.
          if (detail_0 != null) {
            // The dot reuses the subtitle color so the separator matches the text around it.
            Text(text = "\u00b7", color = getColorByName(name = subtitleColor_0) ?:
                themeProvider.colors.textLight, style = themeProvider.typography.captionRegular)
            Text(text = detail_0, color = getColorByName(name = subtitleColor_0) ?:
                themeProvider.colors.textLight, style = themeProvider.typography.captionRegular)
          }
        }
      }
    }
  }
}
