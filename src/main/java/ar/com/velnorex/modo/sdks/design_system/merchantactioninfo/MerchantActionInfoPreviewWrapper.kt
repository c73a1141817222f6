/*
 * Returns a composable lambda that just shows MerchantActionInfoPreview and takes no arguments.
 */
package ar.com.velnorex.modo.sdks.design_system.merchantactioninfo

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.merchantactioninfo.MerchantActionInfoPreview

@Suppress("FunctionName")
fun MerchantActionInfoPreviewWrapper() = @Composable {
    MerchantActionInfoPreview()
}
