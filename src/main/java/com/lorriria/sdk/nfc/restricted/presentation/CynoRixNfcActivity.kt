/*
 * Hosts the NFC flow and decides which fragment it opens first. Koin supplies the helper, logger
 * and view model lazily, and the helper handles the theme, bank name, navigation and finishing
 * that IBaseActivity exposes. onCreate sets things up only when the activity is not already
 * finishing, then watches the view model's theme-loaded flag. A true value leads to
 * navigateToStart. A false value logs the error, shows it and finishes with an ERROR result.
 * Overlay hiding is applied in onCreate and again on every onResume.
 */
package com.lorriria.sdk.nfc.restricted.presentation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.router.BaseCompatActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.data.constants.DeepLinkConstants
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig

import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CynoRixNfcActivity : BaseCompatActivity(), IBaseActivity {

    private val activityHelper: IActivityHelper by inject()
    private val logger: Logger by inject()
    /**
     * Bound to this activity by Koin's viewModel delegate. Its isLoadedTheme LiveData is the only
     * thing that starts navigation or finishes the activity with an error.
     */
    private val viewModel: CynoRixNfcViewModel by viewModel()

    override val bankName: String
        get() = activityHelper.bankName

    override val NFCTheme: ThemeConfig
        get() = activityHelper.theme

    override fun finishWithNavHomeRequired() {
        activityHelper.finishWithNavHomeRequired(this)
    }

    private fun navigateToStart() {
        // Looks up the current route id in the route map. A missing id gives null, and the payment
        // methods fragment is used instead.
        val routeDestination = DeepLinkConstants.routes.routeIds().get(currentRouteId)
        val startDestination = routeDestination ?: R.id.fragment_payment_methods_nfc
        // The onboarding check takes priority over any route that matched.
        val onboardingCompleted = isOnboardingCompleted()

        // Two incoming arguments are copied under different keys and a third under its own key. An
        // argument that is absent is still put into the bundle, as a null string.
        val args = Bundle()

        (arguments[StringDecoder.decode("GCHtu")] as String?).also { args.putString(StringDecoder.decode("GCHtZ"), it) }
        (arguments[StringDecoder.decode("GCHtm")] as String?)
            .also { args.putString(StringDecoder.decode("GCHtj"), it) }

        val argumentKey = StringDecoder.decode("GCHtE")
        args.putString(argumentKey, arguments[argumentKey] as String?)

        // Onboarding wins over everything else. For example, a matched route with onboarding not
        // completed still opens the onboarding fragment. A completed onboarding with an unmapped
        // route opens the payment methods fragment.
        activityHelper.selectStartDestination(
            fragmentNavigationId = if (!onboardingCompleted) R.id.fragment_onboarding_nfc else startDestination,
            args = args
        )
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(StringDecoder.decode("GCHtD")) as InputMethodManager
        // When no view has focus, a new View stands in so there is still a window token to pass.
        val view = currentFocus ?: View(this)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun finishWithError(errorMsg: String) {
        logger.error(
            StringDecoder.decode("GCHtt"),
            errorMsg
        )
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        // Finishes with an empty result map tagged ERROR, after the error has been logged and
        // shown.
        finishWithResult(ResultData.noActionRequired(mapOf(), ResultType.ERROR))
    }

    private fun isOnboardingCompleted(): Boolean {
        // Resolved from the activity's Koin scope on every call. A missing flag reads as false.
        val isCompletedOnboarding = getKoinScope().get<PreferencesManager>().getBoolean(
            PreferencesManager.PreferenceKeys.ONBOARDING_COMPLETED,
            false
        )
        // Any stored entry in these preferences also counts as completed onboarding
        return if (!isCompletedOnboarding) {
            val sharedPreferences = getSharedPreferences(StringDecoder.decode("GCHtG"), MODE_PRIVATE)
            sharedPreferences.all.isNotEmpty()
        } else {
            isCompletedOnboarding
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // If the activity is already finishing, it returns before the helper is created or
        // observers are attached, so navigation never starts.
        if (isFinishing) {
            return
        }
        setSecureActivity()
        activityHelper.onCreate(this)
        setUpObservers()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // Applied again on every resume, not only in onCreate.
        setSecureActivity()
    }

    // Hides non-system overlay windows while this activity is shown
    private fun setSecureActivity() {
        // Needs API 31 or later. On older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setHideOverlayWindows(true)
        }
    }

    private fun setUpObservers() {
        // The observer follows this activity's lifecycle. Each new emission is handled again, so a
        // second true value calls navigateToStart a second time.
        viewModel.isLoadedTheme.observe(this) { isLoadedTheme ->
            if (isLoadedTheme) {
                navigateToStart()
            } else {
                finishWithError(StringDecoder.decode("GCHO"))
            }
        }
    }

    companion object {
        @JvmField
        val CARD_ID_EXTRA_KEY: String = StringDecoder.decode("GCHW")
        @JvmField
        val DIGITAL_CARD_ID_EXTRA_KEY: String = StringDecoder.decode("GCHg")
        @JvmField
        val ERROR_CODE_EXTRA_KEY: String = StringDecoder.decode("GCHtf")
        @JvmField
        val CARD_ID_NAVIGATION_ARG_KEY: String = StringDecoder.decode("GCHe")
        @JvmField
        val DIGITAL_CARD_ID_NAVIGATION_ARG_KEY: String = StringDecoder.decode("GCHK")
    }
}
