package ar.com.velnorex.modo.sdks.modo_envios.utils

import androidx.core.content.FileProvider
import app.core.ContentProviderInit

/** FileProvider específico para el SDK de envíos. */
class EnviosFileProvider : FileProvider() {
    override fun onCreate(): Boolean {
        // Runs before super.onCreate(), and only the result of super.onCreate() is returned, so
        // this call does not change whether the provider reports success.
        ContentProviderInit.initFromProvider(this)
        return super.onCreate()
    }
}
