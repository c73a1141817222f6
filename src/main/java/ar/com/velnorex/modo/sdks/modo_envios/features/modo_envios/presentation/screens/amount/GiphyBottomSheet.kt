/*
 * Builds a bottom sheet by wrapping the onGifSelected callback in GiphySearchLambda and handing it
 * to the design system's bottomSheet with a theme, then returns the resulting BottomSheetResponse.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetResponse
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.bottomSheet
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.amount.GiphySearchLambda

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

@Composable
internal fun giphyBottomSheet(
            // Resolved from Koin's root scope unless supplied.
            provider: ThemeProvider = run {
                val scope: Scope = GlobalContext.get().scopeRegistry.rootScope
                // Because remember has constant keys, the first ThemeProvider resolved stays fixed
                // while this call is in the composition. The root scope itself is still looked up
                // on every recomposition.
                remember(null, null) { scope.get<ThemeProvider>() }
            },
            onGifSelected: (String) -> Unit,
        ): BottomSheetResponse {
            return bottomSheet(content = GiphySearchLambda(onGifSelected), themeProvider = provider)
        }
