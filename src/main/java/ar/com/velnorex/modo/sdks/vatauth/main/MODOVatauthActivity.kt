/*
 * Hosts the identity-confirmation flow. On creation it reports to ActivityLifecycleHelper, reads a
 * secure device setting, and optionally fills the shared session with mock JSON from assets. It
 * then passes the device value to analytics and sets the Compose navigation content. Each
 * lifecycle callback notifies the helper before calling super. The session comes from
 * MODOVatauthSource, so its init must have run first.
 */
package ar.com.velnorex.modo.sdks.vatauth.main

import android.os.Bundle
import android.provider.Settings

import androidx.activity.compose.setContent

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.vatauth.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation.NavHost
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation.Routes

import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MODOVatauthActivity : BaseActivity(), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens in trackDeviceId.
     */
    private val analytics: AnalyticsHelper by lazy { get() }
    /**
     * Assigned in onCreate before setInitialViewContent runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceId: String
    override val autoPaddingTop: Boolean = false
    override val autoPaddingBottom: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // If the activity is already finishing after super.onCreate, no setting is read, no mocks
        // are loaded and no content is set.
        if (isFinishing)
            return

        deviceId = Settings.Secure.getString(
            contentResolver, StringDecoder.decode("GEiE")
        )

        // The flag is read only here, so changing it after creation has no effect on this
        // activity.
        if (MODOVatauthSource.FLOW_WITH_MOCKS) {
            loadMocks()
        }

        setInitialViewContent()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    private fun loadJsonFromAssets(filename: String): String {
        // Throws if assets is null or the file cannot be opened; use closes the reader after the
        // whole text is read.
        val inputStream = assets?.open(filename)!!
        return inputStream.bufferedReader().use { it.readText() }
    }

    // Fills the session with mock JSON responses bundled in the assets.
    private fun loadMocks() {
        // Reading session before MODOVatauthSource.init has run makes the lateinit access throw.
        val session = MODOVatauthSource.session
        session.jsonIdentityCheck = loadJsonFromAssets(
            StringDecoder.decode("GEiT")
        )
        session.jsonIdentityCheckError = loadJsonFromAssets(
            StringDecoder.decode("GEiu")
        )
        session.jsonIdentityConfirmation = loadJsonFromAssets(
            StringDecoder.decode("GEiZ")
        )
        session.jsonIdentityConfirmationError = loadJsonFromAssets(
            StringDecoder.decode("GEim")
        )

    }

    private fun setInitialViewContent() {
        // Sends the device value to analytics before any screen is composed.
        trackDeviceId()
        setContent {
            // The nav host gets the activity's arguments and the raw value of CONFIRM_IDENTITY as
            // its route.
            NavHost(arguments, Routes.CONFIRM_IDENTITY.rawValue)
        }
    }

    private fun trackDeviceId() {
        analytics.setDeviceId(deviceId)
    }
}
