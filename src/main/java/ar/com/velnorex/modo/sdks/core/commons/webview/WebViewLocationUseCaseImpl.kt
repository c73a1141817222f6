/*
 * Gets the device's current position for a web view and suspends the caller until the request
 * settles. getCurrentLocation checks the steps in a fixed order: first whether a provider is
 * enabled, then the runtime permissions, and only after both does it start a one-shot
 * high-accuracy fused request. The success, failure and cancel listeners each receive the same
 * continuation. The cancel listener also receives the token source. The result is null when
 * providers are off or neither permission is granted.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.webview.LocationCancelListener
import ar.com.velnorex.modo.sdks.core.webview.LocationFailureListener
import ar.com.velnorex.modo.sdks.core.webview.LocationResumeLambda
import ar.com.velnorex.modo.sdks.core.webview.LocationSuccessListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WebViewLocationUseCaseImpl(
    private val context: Context,
    @JvmField val logger: Logger
) : WebViewLocationUseCase {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("GtUH")
    }

    /**
     * Created once from the context and shared by every call to getCurrentLocation.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private fun isLocationEnabled(): Boolean {
        // The system service name is decoded at call time, and the result is cast directly to
        // LocationManager.
        val locationManager: LocationManager =
            context.getSystemService(StringDecoder.decode("GtUF")) as LocationManager
        // Either of the two decoded providers being enabled is enough, so only both being off
        // makes this false.
        return locationManager.isProviderEnabled(StringDecoder.decode("GtU3")) ||
                locationManager.isProviderEnabled(StringDecoder.decode("GtUO"))
    }

    /**
     * The lint warning is suppressed because the permission check happens by hand inside the
     * block, before the client is used.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location? = suspendCancellableCoroutine { continuation ->
        if (!isLocationEnabled()) {
            // Resumes with null without checking permissions or touching the fused client.
            continuation.resume(null)
        } else {
            // The request goes ahead if at least one of the two decoded permissions is granted. It
            // stops only when both are denied.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    StringDecoder.decode("GtUp")
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    context,
                    StringDecoder.decode("GtUN")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Both permissions are denied here, so the caller receives null.
                continuation.resume(null)
                continuation.cancel()
            } else {
                // A fresh token source is made for each call. It is passed to the request and also
                // handed to the cancel listener.
                val cancellationTokenSource = CancellationTokenSource()
                fusedLocationClient
                    .getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        cancellationTokenSource.token
                    )
                    .addOnSuccessListener(LocationSuccessListener(
                        LocationResumeLambda(continuation))
                    )
                    .addOnFailureListener(LocationFailureListener(this, continuation))
                    .addOnCanceledListener(LocationCancelListener(cancellationTokenSource, continuation))
            }
        }
    }
}
