/*
 * Returns a composable lambda that renders MerchantActionInfo with the captured variant, texts and
 * theme provider, fixed when the lambda is built.
 */
package ar.com.velnorex.modo.sdks.design_system.merchantactioninfo

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.components.merchantactioninfo.MerchantActionInfo
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Suppress("FunctionName")
fun MerchantActionInfoComposable(
    variant: ModeVariants,
    title: String,
    subTitle: String,
    detail: String,
    footer: String,
    themeProvider: ThemeProvider
) =
    @Composable {
        // Arguments are passed by position, in the same order as this function's parameters.
        MerchantActionInfo(variant, title, subTitle, detail, footer, themeProvider)
    }
