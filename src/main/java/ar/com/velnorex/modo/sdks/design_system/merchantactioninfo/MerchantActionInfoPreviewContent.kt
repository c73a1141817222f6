/*
 * Returns a composable lambda that shows one MerchantActionInfo in the light variant inside a
 * Column. Its four texts come from StringDecoder lookups, and themeProvider is the only input the
 * caller supplies.
 */
package ar.com.velnorex.modo.sdks.design_system.merchantactioninfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.components.merchantactioninfo.MerchantActionInfo
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

@Suppress("FunctionName")
fun MerchantActionInfoPreviewContent(themeProvider: ThemeProvider) = @Composable {
    // The Column holds a single child, so its top arrangement and start alignment only pin that
    // one item to the top-start corner.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title, subtitle, detail and footer come from StringDecoder.decode lookups, passed in that
        // order.
        MerchantActionInfo(
            ModeVariants.LIGHT,
            StringDecoder.decode("GuWG"),
            StringDecoder.decode("GuWT"),
            StringDecoder.decode("GuWu"),
            StringDecoder.decode("GuWZ"),
            themeProvider
        )
    }
}
