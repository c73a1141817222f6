/*
 * Hosts the map screen. On creation it applies launch-argument mock settings to the shared
 * MapSource object and checks for a Maps API key in the manifest. It then obtains location
 * permission and adequate location settings before composing MapView. Each step hands control to
 * the next through result launchers: the permission result goes to LocationPermissionCallback, and
 * a settings resolution result goes to ResolutionResultCallback, which calls
 * setHomeMapViewContent.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.main

import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.activity.ActivityResultLogger
import ar.com.velnorex.modo.sdks.modo_mapa.activity.LocationPermissionCallback
import ar.com.velnorex.modo.sdks.modo_mapa.activity.ResolutionResultCallback
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapView

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder

import java.io.InputStream

import org.koin.android.ext.android.inject

class MODOMapaActivity : BaseActivity() {
    private val router: Router by inject()
    /**
     * Registered as a field initializer, so it exists before the activity starts. Results of
     * screens opened through it, including the promo detail from navigateToPromoDetail, are only
     * logged by ActivityResultLogger.
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultLogger,
    )
    private val themeProvider: ThemeProvider by inject()
    // Permissions
    private val locationRequestInterval = 10000L
    /**
     * Both values are in milliseconds. Updates are requested every 10000 ms (10 s), but they may
     * arrive as often as every 5000 ms (5 s).
     */
    private val locationRequestMinUpdateInterval = 5000L
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LocationPermissionCallback(this),
    )
    /**
     * It is assigned in onCreate before requestLocationPermission runs, because the settings
     * failure listener launches through it.
     */
    private lateinit var resolutionForResult: ActivityResultLauncher<IntentSenderRequest>

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The helper gets the first call, before super.onCreate. If the activity is finishing
        // after that, the rest of the setup is skipped.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        initMocks()

        setupSystemBarsColor(color = themeProvider.colors.backgroundLight)

        // When no Maps API key string is found in the manifest, the activity is finished with an
        // ERROR result.
        if (!checkIfKeyExistsInManifest()) {
            Log.d(
                StringDecoder.decode("GmOr"),
                StringDecoder.decode("GmOS"),
            )
            finishWithResult(ResultData.noActionRequired(resultType = ResultType.ERROR))
        }
        // Registration happens during onCreate because Activity Result launchers must be
        // registered before the activity reaches STARTED.
        resolutionForResult =
            registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                ResolutionResultCallback(this),
            )
        requestLocationPermission()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    // region Permission Request
    fun checkLocationSettings() {
        // Asks the settings client whether the device settings satisfy a high-accuracy request.
        // The answer arrives asynchronously, and success shows the map at once.
        val locationRequest =
            LocationRequest
                .Builder(Priority.PRIORITY_HIGH_ACCURACY, locationRequestInterval)
                .setMinUpdateIntervalMillis(locationRequestMinUpdateInterval)
                .build()
        val locationSettingsRequest =
            LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest)
                .build()
        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnSuccessListener { setHomeMapViewContent() }
        // Only a ResolvableApiException is acted on. Its resolution is launched as a system
        // dialog, and ResolutionResultCallback shows the map whatever the user chose.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(exception.resolution).build()
                    resolutionForResult.launch(intentSenderRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Log.e(StringDecoder.decode("GmOY"), StringDecoder.decode("GmOM") + sendEx.message)
                }
            }
        }
    }

    /**
     * A granted permission goes straight to the settings check. Otherwise the runtime prompt is
     * shown, and LocationPermissionCallback receives its outcome.
     */
    private fun requestLocationPermission() {
        val permission = StringDecoder.decode("GmOs")
        if (ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            checkLocationSettings()
        } else {
            requestPermissionLauncher.launch(permission)
        }
    }
    // endregion

    private fun checkIfKeyExistsInManifest(): Boolean {
        // Returns true only when the application meta-data holds a non-null String under the Maps
        // key. Absent meta-data, an unknown package name or a NullPointerException all yield
        // false.
        try {
            val applicationInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metaData = applicationInfo.metaData ?: return false
            val key = metaData.getString("com.google.android.geo.API_KEY")
            return key != null
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        } catch (e: NullPointerException) {
            return false
        }
    }

    @Suppress("MaxLineLength")
    private fun initMocks() {
        val extras = arguments
        val keyWithFilters = "with_filters_and_find_me"
        if (extras.containsKey(keyWithFilters)) {
            // The cast throws if the argument is present but is not a Boolean.
            MapSource.withFiltersAndFindMe = extras.get(keyWithFilters) as Boolean
        }
        val keyFlowWithMocks = StringDecoder.decode("GmOC")
        if (extras.containsKey(StringDecoder.decode("GmOC"))) {
            // init creates a fresh Session before banks and categories are written to it. Reading
            // MapSource.session before this runs would throw, because its backing field is
            // lateinit.
            MapSource.init()
            MapSource.flowWithMocks = extras.get(keyFlowWithMocks) as Boolean
            MapSource.session.banks = loadJsonFromAssets(StringDecoder.decode("GmOR"))
            MapSource.session.categories = loadJsonFromAssets(StringDecoder.decode("GmO0"))
        }
    }

    private fun loadJsonFromAssets(filename: String): String {
        val assetManager = assets
        val inputStream: InputStream = assetManager?.open(filename)!!
        // Reads the whole asset as text, and use closes the reader afterwards. A missing asset
        // makes open throw an IOException.
        return inputStream.bufferedReader().use { it.readText() }
    }

    // region View Control
    fun setHomeMapViewContent() {
        // Replaces the Compose content with MapView. Closing the map finishes the activity with a
        // SUCCESS result.
        setContent {
            MapView(
                onClose = { finishWithResult(ResultData.noActionRequired(resultType = ResultType.SUCCESS)) },
            )
        }
    }

    fun navigateToPromoDetail(promoSlug: String?) {
        // A null slug is replaced by a fixed decoded default, so the params map always carries a
        // non-null value.
        val promoSlugValue: String = promoSlug ?: StringDecoder.decode("GmOd")
        val params = mapOf(
            StringDecoder.decode("GmOI") to promoSlugValue,
        )
        router.launch(StringDecoder.decode("GmOv"), resultLauncher, this, params)
    }
    // endregion
}
