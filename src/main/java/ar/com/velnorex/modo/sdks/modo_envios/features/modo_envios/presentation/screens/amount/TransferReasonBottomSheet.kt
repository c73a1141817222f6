/*
 * Builds the transfer-reason bottom sheet. The current reason, which may be null, is wrapped in
 * TransferReasonSheetLambda together with the theme, the whole amount view state and the selection
 * callback. That content goes to the design system's bottomSheet, and its response is returned.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetResponse
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.bottomSheet
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.amount.TransferReasonSheetLambda
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

@Composable
internal fun transferReasonBottomSheet(
            // Resolved from Koin's root scope unless supplied.
            provider: ThemeProvider = run {
                val scope: Scope = GlobalContext.get().scopeRegistry.rootScope
                remember(null, null) { scope.get<ThemeProvider>() }
            },
            uiState: AmountViewState,
            reason: TransferReason?,
            onReasonSelected: (TransferReason) -> Unit
        ): BottomSheetResponse {
            // The same provider goes to both the content and the sheet wrapper, so both draw with
            // one theme.
            return bottomSheet(
                content = TransferReasonSheetLambda(reason, provider, uiState, onReasonSelected),
                themeProvider = provider,
            )
        }
