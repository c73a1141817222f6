/*
 * A FileProvider that reports one fixed decoded MIME type for every URI and runs
 * ContentProviderInit setup before the superclass's own creation logic.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.fileprovider

import android.net.Uri
import androidx.core.content.FileProvider
import app.core.ContentProviderInit
import app.strings.StringDecoder

class ImageFileProvider : FileProvider() {
    override fun getType(uri: Uri): String {
        return StringDecoder.decode("GMEt")
    }

    override fun onCreate(): Boolean {
        ContentProviderInit.initFromProvider(this)
        return super.onCreate()
    }
}
