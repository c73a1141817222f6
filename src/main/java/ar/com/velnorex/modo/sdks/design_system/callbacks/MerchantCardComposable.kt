/*
 * Holds every argument MerchantCard needs and renders the card when invoked. A fully configured
 * card can then be passed around as a single @Composable () -> Unit value, for example as a slot.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.CTA
import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCard
import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCardVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MerchantCardComposable(
    val tag: String,
    val image: @Composable () -> Unit,
    val title: String,
    val content: @Composable () -> Unit,
    val subtitle: String,
    val cta: CTA,
    val onClick: () -> Unit,
    val themeProvider: ThemeProvider,
    val variant: MerchantCardVariant
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each field is passed by name, so the two String fields and the lambda fields cannot be
        // swapped by parameter order.
        MerchantCard(
            tag = tag,
            image = image,
            title = title,
            content = content,
            subtitle = subtitle,
            cta = cta,
            onClick = onClick,
            themeProvider = themeProvider,
            variant = variant
        )
    }
}
