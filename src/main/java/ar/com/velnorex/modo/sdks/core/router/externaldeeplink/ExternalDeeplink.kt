/*
 * Parses a URI string and asks the system to start an activity for it, reporting launch failures
 * instead of throwing.
 */
package ar.com.velnorex.modo.sdks.core.router.externaldeeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.strings.StringDecoder

object ExternalDeeplink {
    
    fun open(
        context: Context,
        uriString: String,
        onError: ((Exception) -> Unit)? = null
    ) {
        val uri = Uri.parse(uriString)
        val intent = Intent(StringDecoder.decode("tAG"), uri)
        
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // With no onError callback, the exception is silently dropped.
            onError?.invoke(e)
        }
    }
}
