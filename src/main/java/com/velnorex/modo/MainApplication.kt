/*
 * Starts the app process: it runs AppInitializer, loads the native libraries and the new
 * architecture, and supplies a React Native host with Hermes and the new architecture on. An
 * uncaught native exception is sent to Sentry and opens ExceptionHandlerActivity. On Android 14
 * targets, receivers are registered as exported.
 */
package com.velnorex.modo

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.core.AppInitializer
import app.core.NativeLoader
import app.strings.StringDecoder
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.masteratul.exceptionhandler.NativeExceptionHandlerIfc
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule
import io.sentry.Sentry

class MainApplication : Application(), ReactApplication {

    override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {

          // Appends NetworkPhoneInfoPackage to the autolinked package list.
          override fun getPackages(): ArrayList<ReactPackage> =
            PackageList(this).packages.apply {
                add(NetworkPhoneInfoPackage())
            }

        override fun getJSMainModuleName(): String = StringDecoder.decode("GRlM")

        // With developer support off, the JS bundle is loaded from the app instead of a
        // development server.
        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
    }

    override val reactHost: ReactHost
        get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

    override fun onCreate() {
        // AppInitializer runs before the base Application setup and before SoLoader loads any
        // native library.
        AppInitializer.init(this)
        super.onCreate()
        // SoLoader must be initialised before the new-architecture entry point loads its native
        // libraries.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        DefaultNewArchitectureEntryPoint.load()
        ReactNativeExceptionHandlerModule.setNativeExceptionHandler(object: NativeExceptionHandlerIfc {
            public override fun
                    handleNativeException(thread: Thread, throwable: Throwable, originalHandler: Thread.UncaughtExceptionHandler)
            {
                Sentry.captureException(throwable)

                // The activity is started from the application context, not from an activity, so
                // it needs FLAG_ACTIVITY_NEW_TASK.
                val intent: Intent = Intent(getApplicationContext(), ExceptionHandlerActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        })
    }

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
        // Both the device and the target SDK must be 34 or above to use RECEIVER_EXPORTED, which
        // Android 14 requires for context-registered receivers; a device on SDK 33, for example,
        // takes the two-argument path.
        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            return super.registerReceiver(receiver, filter, RECEIVER_EXPORTED)
        } else {
            return super.registerReceiver(receiver, filter)
        }
    }

    companion object {
        init {
            // Runs once, when the MainApplication class is first initialized.
            NativeLoader.staticInit()
        }
    }
}
