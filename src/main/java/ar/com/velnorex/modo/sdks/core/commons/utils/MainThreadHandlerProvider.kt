/*
 * Gives callers a Handler through an interface so its source can be replaced.
 */
package ar.com.velnorex.modo.sdks.core.commons.utils

import android.os.Handler

interface MainThreadHandlerProvider {
    fun provide(): Handler
}
