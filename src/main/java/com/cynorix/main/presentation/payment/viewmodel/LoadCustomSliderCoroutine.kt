/*
 * Loads slider configuration from RemoteConfig and publishes it into the payment-confirm UI state.
 * RemoteConfig is resolved through Koin from the view model. CustomSliderManager first loads the
 * data and is then asked for the entry matching the key and variant. Loader colors are derived
 * only when an entry exists. Any exception leaves the slider fields as they are and only clears
 * the loading flag.
 */
package com.cynorix.main.presentation.payment.viewmodel

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig

import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors
import com.cynorix.main.presentation.payment.view.CustomSliderManager
import com.cynorix.main.utils.parseARGB

import org.koin.core.component.get

internal suspend fun LoadCustomSliderCoroutine(
    viewModel: PaymentConfirmViewModel,
    sliderKey: String,
    sliderVariant: String
) {
    try {
        val remoteConfig = viewModel.get<RemoteConfig>()

        // Load slider data from RemoteConfig
        CustomSliderManager.loadSliderData(remoteConfig)

        // Get slider data
        val sliderData = CustomSliderManager.getSliderDataIfNeeded(sliderKey, sliderVariant)

        // Only the first loader color comes from the slider data, parsed as ARGB. The other three
        // are fixed theme colors.
        val customColors = if (sliderData != null) {
            LoaderCustomColors(
                parseARGB(sliderData.loadingLottieColor),
                viewModel.themeProvider.colors.opacityWhite70,
                viewModel.themeProvider.colors.opacityWhite30,
                viewModel.themeProvider.colors.white
            )
        } else{
            // With no slider entry, both sliderData and customColors are written as null,
            // overwriting earlier values.
            null
        }

        // Update UI state with slider data
        viewModel.updateState(
            viewModel.currentUiState.copy(
                sliderData = sliderData,
                customColors = customColors,
                isLoadingSliderData = false
            )
        )
    } catch (e: Exception) {
        // On failure, keep the current slider state and only stop loading
        viewModel.updateState(
            viewModel.currentUiState.copy(
                isLoadingSliderData = false
            )
        )
    }
}
