package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.SheetContent

/**
 * Defers SheetContent until invoked; show is forwarded unchanged.
 */
fun sheetContentHost(show: (Boolean) -> Unit): @Composable () -> Unit = {
    SheetContent(show)
}
