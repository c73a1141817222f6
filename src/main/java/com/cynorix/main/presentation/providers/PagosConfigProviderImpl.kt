/*
 * Loads the theme from remote config and the bank name from a bank info provider, caching both in
 * fields that the theme and bankName getters read; each getter throws until its matching fetch has
 * stored a value.
 */
package com.cynorix.main.presentation.providers

import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup

import com.cynorix.main.presentation.theme.MPTheme

import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PagosConfigProviderImpl : PagosConfigProvider, KoinComponent {

    private var themeValue: MPTheme? = null
    private var bankNameValue: String? = null

    /**
     * The two fetches run one after the other, so an exception in fetchTheme stops fetchBankName
     * from running.
     */
    override suspend fun fetchAll() {
        fetchTheme()
        fetchBankName()
    }

    override suspend fun fetchBankName() {
        val bankProvider = get<BankInfoProvider>()
        bankNameValue = bankProvider.getBankName()
    }

    override suspend fun fetchTheme() {
        val remoteConfig = get<RemoteConfig>()
        val themeSetup = remoteConfig.get("theme_setup", defaultValue = null, clazz = ThemeSetup::class.java)
        // A missing theme_setup entry leaves themeValue null, so theme keeps throwing.
        themeValue = themeSetup?.let { MPTheme.fromThemeSetup(it) }
    }

    override val theme: MPTheme
        get() = themeValue ?: throw IllegalStateException(StringDecoder.decode("GsAZ"))

    override val bankName: String
        get() = bankNameValue ?: throw IllegalStateException(StringDecoder.decode("GsAu"))
}
