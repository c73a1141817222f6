package ar.com.velnorex.modo.sdks.transporte.main

import android.os.Bundle
import androidx.activity.compose.setContent
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.transport.TransportScreenContent
import app.core.ActivityLifecycleHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main activity for the MODO Transport SDK.
 * This activity serves as the entry point for the transport module.
 *
 * The activity uses Jetpack Compose for its UI and uses the
 * SharedTransportViewModel shared by the screens of the transport flow.
 */
internal class TransportActivity : BaseActivity() {

    /**
     * View model shared by the screens of the transport flow.
     */
    val sharedTransportViewModel: SharedTransportViewModel by viewModel()
    /**
     * Top padding is left to the content, while BaseActivity pads the bottom automatically.
     */
    override val autoPaddingTop = false
    override val autoPaddingBottom = true

    /**
     * Called when the activity is first created.
     * Sets up the UI using Jetpack Compose unless the activity is already finishing.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down then this Bundle contains the data it most
     *     recently supplied in onSaveInstanceState(Bundle). Otherwise it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // In every lifecycle override the helper hook runs before the super call, so it sees each
        // stage before BaseActivity handles it.
        ActivityLifecycleHelper.onCreateHook(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The hook or super.onCreate may already have called finish(). Returning here avoids
        // building Compose UI for an activity that is being torn down.
        if (isFinishing) {
            return
        }

        // Set up the activity's content using Jetpack Compose
        setContent {
            // The activity is passed in because it holds the shared view model and is the target
            // when the module is dismissed.
            TransportScreenContent(this)
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyHook(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPauseHook(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumeHook(this)
        super.onResume()
    }
}
