/*
 * Binds a show function that returns a coroutine Job into a composable lambda rendering
 * SheetContent.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import kotlinx.coroutines.Job
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.SheetContent

fun sheetContentHost(show: (Boolean) -> Job): @Composable () -> Unit = {
    SheetContent(show)
}
