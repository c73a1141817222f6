/*
 * Renders a one-line merchant label: a title and, when a subtitle is given, a location-style icon
 * followed by that subtitle, all in one horizontal row. Colors, typography and icon sizes come
 * from the ThemeProvider, which Koin supplies unless a caller passes one. Both texts stay on one
 * line and end in an ellipsis when cut. How much width the title may claim depends on its
 * character count.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

@Suppress("ktlint:standard:function-signature", "ktlint:standard:function-naming")
@Composable
fun MerchantCardDescription(title: String, subtitle: String? = null, @DrawableRes iconRes: Int = R.drawable.icon_simple_location, themeProvider: ThemeProvider = get()) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = title,
      modifier = run {
        // Titles longer than 20 characters are weighted, so the Row measures them after the
        // subtitle group and they get only the width left over, ending in an ellipsis; a
        // 25-character title shrinks beside the subtitle, while a 12-character title keeps its
        // natural width.
        val maxDisplayableCharLength = 20
        if (title.length > maxDisplayableCharLength) {
          return@run Modifier.weight(0.5f)
        }
        Modifier.wrapContentWidth()
      },
      style = themeProvider.typography.overLineLRegular,
      color = themeProvider.colors.black,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
    // With a null subtitle, no spacer, icon or subtitle is drawn and the row holds only the title.
    if (subtitle != null) {
      Spacer(modifier = Modifier.size(8.dp))
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The drawable comes from the design-system resources, while the accessibility description
        // comes from the map module's own strings.
        Icon(
          iconResId = iconRes,
          width = themeProvider.iconDimension.small,
          contentDescription = stringResource(id = ar.com.velnorex.modo.sdks.modo_mapa.R.string.location_icon_content),
          iconPadding = themeProvider.iconDimension.xxSmall,
          tint = themeProvider.colors.black
        )
        Text(
          text = subtitle,
          style = themeProvider.typography.overLineLRegular,
          color = themeProvider.colors.black,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
      }
    }
  }
}

/**
 * Renders the component once for each theme that ThemeProviderPreviewParameter supplies, with both
 * a title and a subtitle, so the icon branch is shown.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
@Preview(showBackground = true)
fun SomeComponentPreview(@PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider) {
  MerchantCardDescription(
    StringDecoder.decode("GD2P"),
    StringDecoder.decode("GD2l"),
    themeProvider = themeProvider
  )
}
