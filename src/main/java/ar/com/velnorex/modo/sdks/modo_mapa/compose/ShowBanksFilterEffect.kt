/*
 * Loads filter categories, then sets the view model's show-banks flag from a remote config
 * boolean.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import app.strings.StringDecoder

suspend fun ShowBanksFilterEffect(viewModel: FiltersViewModel) {
    viewModel.getCategories()
    // This step runs only after getCategories returns. If the config has no value, defaultValue
    // makes the flag true.
    viewModel._showBanksFilter.value = viewModel.remoteConfig.getBool(StringDecoder.decode("GD1G"), defaultValue = true)
}
