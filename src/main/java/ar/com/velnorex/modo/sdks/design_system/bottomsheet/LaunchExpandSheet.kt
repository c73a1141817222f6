/*
 * Turns expanding a Material 3 SheetState into a no-argument function. Each call launches a new
 * coroutine in the held scope that runs expandSheet, and returns its Job.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Callable that launches the expand coroutine and returns the Job.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class LaunchExpandSheet(
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Job {
    override fun invoke(): Job = scope.launch { expandSheet(sheetState) }
}
