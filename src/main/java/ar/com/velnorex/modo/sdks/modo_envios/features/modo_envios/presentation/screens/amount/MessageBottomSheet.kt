/*
 * Builds the amount screen's message bottom sheet. The message and note text live in MutableState
 * objects that the caller owns. These, together with the change callback, the analytics object,
 * the theme and the function that toggles the Giphy sheet, are bundled into
 * MessageBottomSheetContent. That content is given to the design system's bottomSheet, whose
 * response is returned. A separate helper records on the analytics object that the note input was
 * shown.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetResponse
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.bottomSheet
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.amount.MessageBottomSheetContent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

import kotlinx.coroutines.Job

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

@Composable
internal fun messageBottomSheet(
    // Resolved from Koin's root scope unless supplied.
    provider: ThemeProvider = run {
        val scope: Scope = GlobalContext.get().scopeRegistry.rootScope
        remember(null, null) { scope.get<ThemeProvider>() }
    },
    // Resolved from Koin's root scope unless supplied.
    analytics: AmountAnalytics = run {
        val scope: Scope = GlobalContext.get().scopeRegistry.rootScope
        // Each default sits inside remember with constant keys, so the instance resolved on first
        // composition is reused. A caller that supplies its own value skips the Koin lookup.
        remember(null, null) { scope.get<AmountAnalytics>() }
    },
    messageState: MutableState<String>,
    noteState: MutableState<String>,
    onMessageChange: (String) -> Unit,
    showGiphyBottomSheet: (Boolean) -> Job,
): BottomSheetResponse {
        return bottomSheet(
            content = MessageBottomSheetContent(
                analytics,
                onMessageChange,
                messageState,
                provider,
                noteState,
                showGiphyBottomSheet
            ),
            themeProvider = provider,
        )
    }

/**
 * Only ever passes true to setNoteInputDisplayed; nothing in this file sets the flag back to
 * false.
 */
internal fun trackNoteEvent(analytics: AmountAnalytics) {
    analytics.setNoteInputDisplayed(true)
}
