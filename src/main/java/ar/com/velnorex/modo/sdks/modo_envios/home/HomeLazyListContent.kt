/*
 * Lays out the home screen as one full-size lazy list on the theme's light background, where a tap
 * anywhere on the list clears keyboard focus. All state and callbacks are forwarded to
 * HomeLazyListItems, which supplies the list's items.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

/**
 * Only themeProvider (for the background) and focusManager (for the tap handler) are read here;
 * both are also forwarded with the rest.
 */
@Composable
fun HomeLazyListContent(
    themeProvider: ThemeProvider,
    focusManager: FocusManager,
    viewModel: HomeViewModel,
    inputState: MutableState<String>,
    uiState: State<HomeViewState>,
    successMessage: String,
    onTransfer: (BottomSheetType) -> Unit,
    analytics: HomeAnalytics,
    errorMessage: String,
    onContactSelected: (BankContact) -> Unit,
    contactState: State<Boolean>,
    aliasState: State<Boolean>,
    onEdit: (BankContact) -> Unit,
    context: Context,
    onDelete: (BankContact) -> Unit,
) {
        // HomeLazyListItems takes its arguments by position, in an order that differs from this
        // function's, with viewModel first and focusManager after onContactSelected. A change to
        // either signature must keep this call in step. The pointerInput key Unit keeps one tap
        // detector for the list's whole lifetime.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(themeProvider.colors.backgroundLight)
                    .pointerInput(
                        Unit,
                    ) {
                        // Tapping outside an input drops the keyboard focus
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
            content = HomeLazyListItems(
                viewModel,
                themeProvider,
                inputState,
                uiState,
                successMessage,
                onTransfer,
                analytics,
                errorMessage,
                onContactSelected,
                focusManager,
                contactState,
                aliasState,
                onEdit,
                context,
                onDelete,
            ),
        )
    }
