/*
 * Reports whether the environment id from the injected EnvironmentManager equals one fixed decoded
 * id, using exact string equality.
 */
package com.lorriria.sdk.nfc.restricted.utils

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager

class EnvironmentChecker(private val environmentManager: EnvironmentManager) {
    fun isCurrentEnvironment(): Boolean {
        return  environmentManager.getEnvironmentId() == StringDecoder.decode("GzztF")
    }
}
