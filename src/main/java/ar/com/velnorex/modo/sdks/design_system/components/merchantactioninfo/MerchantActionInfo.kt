package ar.com.velnorex.modo.sdks.design_system.components.merchantactioninfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.core.context.GlobalContext

/**
 * This composable provides both variants of the MerchantActionInfo
 * other params will be passed accordingly to the light or dark mode
 * specification and can be null, in that case, they'll be hidden
 *
 * @param variants       Light or dark mode variant
 * @param title          Center text
 * @param subtitle       Second line bold text
 * @param overline       Third line regular text
 * @param overlineMedium Fourth line medium text
 * @param provider       Design system provider
 */
@Composable
fun MerchantActionInfo(
  variants: ModeVariants = ModeVariants.LIGHT,
  title: String,
  subtitle: String,
  overline: String? = null,
  overlineMedium: String? = null,
  provider: ThemeProvider = run {
    // Resolved from the Koin root scope and remembered across recompositions
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // Constant keys mean the lookup runs once per call site, so a ThemeProvider registered in Koin
    // later is only picked up when this call re-enters composition.
    remember(null, null) { scope.get<ThemeProvider>() }
  },
) {
  val colors = provider.colors
  // Title and body colors are chosen separately, and every variant other than LIGHT falls to the
  // dark-mode colors.
  val titleColor = if (variants == ModeVariants.LIGHT) colors.dark else colors.opacityWhite80
  val textColor = if (variants == ModeVariants.LIGHT) provider.colors.textLight
  else provider.colors.textDark

  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = title,
      color = titleColor,
      style = provider.typography.callOutRegular,
    )
    Text(
      modifier = Modifier.padding(vertical = provider.spacing.xxSmall),
      text = subtitle,
      color = textColor,
      style = provider.typography.callOutMedium
    )
    // This gap always follows the subtitle, even when both optional lines are null.
    Spacer(modifier = Modifier.height(provider.spacing.xxxSmall))
    overline?.let {
      Text(
        text = it,
        color = textColor,
        style = provider.typography.overLineLRegular
      )
      // This gap is part of the overline block, so it appears whenever overline is shown,
      // including when overlineMedium is null.
      Spacer(modifier = Modifier.height(provider.spacing.xxxSmall))
    }
    overlineMedium?.let {
      Text(
        text = it,
        color = textColor,
        style = provider.typography.overLineLMedium
      )
    }
  }
}

@DevicesPreview
@Composable
fun MerchantActionInfoPreview() {
  // Passing the mock provider explicitly keeps the default Koin lookup from running in the
  // preview.
  val provider = initMockThemeProviderForPreview()
  ResponsiveContainer(provider, verticalPadding = provider.spacing.medium) {
    MerchantActionInfo(
      title = "Title",
      subtitle = "Subtitle",
      overline = "Overline",
      overlineMedium = "Overline medium",
      provider = provider
    )
  }
}
