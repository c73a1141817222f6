/*
 * Adds an online check to SessionManager as the negation of isOffline.
 */
package ar.com.velnorex.modo.sdks.core.commons.extensions

import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager

internal fun SessionManager.isOnline(): Boolean = !isOffline()
