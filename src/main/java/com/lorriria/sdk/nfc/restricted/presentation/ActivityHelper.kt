/*
 * Sets up and serves an NFC host activity. onCreate must run first: it stores the activity, sets
 * its layout, sets up insets for activities that are not BaseCompatActivity, and installs a global
 * SVG-capable Coil loader. After that, selectStartDestination points the navigation graph at a
 * chosen fragment. getBankName and getTheme each read preferences once through Koin and cache the
 * result in a field. getTheme also starts a background clean-up on the activity's lifecycle scope
 * and falls back to a default theme when no stored theme can be parsed.
 */
package com.lorriria.sdk.nfc.restricted.presentation

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.strings.StringDecoder.decode
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.router.BaseCompatActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.extensions.setupInsets
import ar.com.velnorex.modo.sdks.core.router.interfaces.Routable
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.google.gson.Gson
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named

internal open class ActivityHelper : IActivityHelper, KoinComponent {

    /**
     * Set only in onCreate; getTheme and selectStartDestination throw if they are called before
     * it.
     */
    private lateinit var context: AppCompatActivity
    /**
     * Once filled, these caches are returned without reading preferences again.
     */
    private var nfcTheme: ThemeConfig? = null
    private var bankName: String? = null

    /**
     * Replaces the process-wide Coil image loader, so every later Coil load in the app can decode
     * SVGs.
     */
    private fun initCoil(context: Context) {
        Coil.setImageLoader(
            ImageLoader.Builder(context).components(
                ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .build()
            ).build()
        )
    }

    /**
     * Logs locally and then to crash reporting; a failure while resolving or calling the crash
     * manager is caught and logged.
     */
    private fun logException(e: Exception) {
        try {
            NfcLogger.log(TAG, e.message, e)
            // Resolves from this object's own Koin scope when it has one, otherwise from the root
            // scope; the same lookup appears below.
            val crm: CrashReportingManager = if (this is KoinScopeComponent) {
                this.scope
            } else {
                this.getKoin().scopeRegistry.rootScope
            }.get(CrashReportingManager::class, null, null)
            crm.logException(e)
        } catch (e: Exception) {
            NfcLogger.log(TAG, decode("GCH1"), e)
        }
    }


    private fun removeDeprecatedThemeIfNeeded() {
        val scope = context.lifecycleScope
        // Launched without waiting for the result, so getTheme's own preference read can run
        // before this removal finishes.
        scope.launch(Dispatchers.IO) {
            val preferencesManager: PreferencesManager =
                if (this@ActivityHelper is KoinScopeComponent) {
                    this@ActivityHelper.scope
                } else {
                    this@ActivityHelper.getKoin().scopeRegistry.rootScope
                }.get(PreferencesManager::class, null, null)
            val deprecatedThemeKey = PreferencesManager.PreferenceKeys.DEPRECATED_THEME
            if (preferencesManager.contains(deprecatedThemeKey)) {
                preferencesManager.remove(deprecatedThemeKey)
            }
        }
    }

    override fun finishWithNavHomeRequired(routable: Routable) {
        // Finishes with a successful result that asks the caller to navigate, passing an empty
        // parameter map.
        routable.finishWithResult(
            ResultData.actionRequired(
                ResultAction.Navigate(decode("GCHU"), null),
                emptyMap(),
                ResultType.SUCCESS
            )
        )
    }

    override fun getBankName(): String {
        if (bankName == null) {
            val preferencesManager: PreferencesManager =
                if (this is KoinScopeComponent) {
                    this.scope
                } else {
                    this.getKoin().scopeRegistry.rootScope
                }.get(PreferencesManager::class, null, null)
            // If the key is absent, a decoded default value is stored instead.
            bankName = preferencesManager.getString(
                PreferencesManager.PreferenceKeys.BANK_NAME,
                decode("GCH7")
            )
        }
        return bankName!!
    }

    override fun getTheme(): ThemeConfig {
        if (nfcTheme == null) {
            removeDeprecatedThemeIfNeeded()
            // Unlike getBankName, this lookup uses a named qualifier, so it gets the
            // PreferencesManager registered under the storage name.
            val preferencesManager: PreferencesManager =
                if (this is KoinScopeComponent) {
                    this.scope
                } else {
                    this.getKoin().scopeRegistry.rootScope
                }.get(
                    PreferencesManager::class,
                    named(PreferencesManager.PrefsNames.PrefsStorageNames.getName()),
                    null
                )
            // A missing key gives null, and Gson returns null for a null string, so this leads to
            // the default theme below.
            val themeJson = preferencesManager.getString(PreferencesManager.PreferenceKeys.THEME, null)
            // Malformed JSON is printed and treated the same as a missing theme.
            nfcTheme = try {
                Gson().fromJson(themeJson, ThemeConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (nfcTheme == null) {
                // An exception is reported only when the bank name differs from a decoded value;
                // in both cases the default theme is used.
                if (decode("GCHV") != getBankName()) {
                    logException(RuntimeException(decode("GCHc")))
                }
                val defaultThemeSetup = DefaultTheme.getThemeSetupObject()
                nfcTheme = ThemeConfig.fromThemeSetup(defaultThemeSetup)
            }
        }
        return nfcTheme!!
    }

    override fun onCreate(context: AppCompatActivity) {
        NfcLogger.log(TAG, decode("GCHB") + context.javaClass.simpleName + decode("GCHi"))
        this.context = context
        // The layout must contain nav_host_fragment for selectStartDestination to work.
        context.setContentView(R.layout.nfc_activity_modo_sdk)
        if (context !is BaseCompatActivity) {
            context.setupInsets(null, true, true)
        }
        initCoil(context)
    }

    override fun selectStartDestination(fragmentNavigationId: Int, args: Bundle?) {
        val navHostFragment = context.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.sdk_nfc_nav_graph)
        // The start destination is set before setGraph, so navigation opens the chosen fragment
        // with the given args.
        graph.setStartDestination(fragmentNavigationId)
        navController.setGraph(graph, args)
    }

    companion object {
        private val TAG = ActivityHelper::class.simpleName
        private val DEFAULT_BANK_NAME = decode("GCH2")
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val RESULT_ACTION_NAVIGATE_HOME = decode("GCH4")
    }

}
