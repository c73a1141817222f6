/*
 * Runs two startup tasks when the view model is created. It reads the remote "theme_setup" entry,
 * converts it to a ThemeConfig, stores it as JSON in the theme-qualified preferences and reports
 * the outcome through isLoadedTheme. It also copies the bank name and id from the bank info
 * provider into the default preferences. Both tasks run in viewModelScope, so they stop when the
 * view model is cleared and may finish in either order.
 */
package com.lorriria.sdk.nfc.restricted.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import com.google.gson.Gson
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class CynoRixNfcViewModel(
    private val remoteConfig: RemoteConfig,
    private val bankInfoProvider: BankInfoProvider
) : ViewModel(),
    KoinComponent {
    private val _isLoadedTheme = MutableLiveData<Boolean>()
    /**
     * Has no value until the theme task either stores a theme (true) or throws (false); a null
     * remote result posts nothing.
     */
    val isLoadedTheme: MutableLiveData<Boolean>
        get() = _isLoadedTheme

    /**
     * Each call launches its own coroutine, so the bank task does not wait for the theme task.
     */
    init {
        getTheme()
        getBankInfo()
    }

    private fun getBankInfo(){
        // This lookup has no qualifier, so bank data goes to the default PreferencesManager, not
        // the theme one.
        val preferencesManager = get<PreferencesManager>()
        viewModelScope.launch {
            val bankName = bankInfoProvider.getBankName()
            val bankId = bankInfoProvider.getBankId()

            preferencesManager.putString(PreferencesManager.PreferenceKeys.BANK_NAME, bankName)
            preferencesManager.putString(PreferencesManager.PreferenceKeys.BANK_ID, bankId)
        }
    }

    private fun getTheme() {
        // The theme is stored in the preferences instance registered under its own qualifier
        val preferencesManager =
            get<PreferencesManager>(named(PreferencesManager.PreferencesType.THEME.typeName))
        viewModelScope.launch {
            try {
                remoteConfig.get(
                    "theme_setup",
                    listener = null,
                    clazz = ThemeSetup::class.java
                )?.let { folder ->
                    val themeConfig = ThemeConfig.fromThemeSetup(folder)
                    preferencesManager.putString(
                        PreferencesManager.PreferenceKeys.THEME_CONFIG,
                        Gson().toJson(themeConfig)
                    )
                    _isLoadedTheme.postValue(true)
                }
            } catch (e: Exception){
                // An exception from the fetch, conversion or serialization is reported only as
                // false, and the exception itself is discarded.
                _isLoadedTheme.postValue(false)
            }
        }
    }
}
