package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspending helper that performs the actual expand() call.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun expandSheet(sheetState: SheetState) {
    // Suspends until the expand animation ends or is cancelled.
    sheetState.expand()
}
