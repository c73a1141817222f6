/*
 * Modifier extension that blurs the content by 8 dp while the sheet status is EXPAND. Any other
 * status chains an empty Modifier, so nothing changes.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.applyBlurIfExpanded(sheetStatus: PersistentSheetConstants): Modifier = then(
    if (sheetStatus == PersistentSheetConstants.EXPAND) Modifier.blur(8.dp) else Modifier
)
