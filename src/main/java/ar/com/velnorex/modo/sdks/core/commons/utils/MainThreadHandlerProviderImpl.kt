/*
 * Each call builds a new main-looper Handler, so work posted to it runs on the main thread.
 */
package ar.com.velnorex.modo.sdks.core.commons.utils

import android.os.Handler
import android.os.Looper

class MainThreadHandlerProviderImpl : MainThreadHandlerProvider {
    override fun provide(): Handler = Handler(Looper.getMainLooper())
}
