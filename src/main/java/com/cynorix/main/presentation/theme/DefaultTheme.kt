/*
 * Decodes an embedded JSON theme and parses it with Gson into a new ThemeSetup on every read of
 * themeSetupObject.
 */
package com.cynorix.main.presentation.theme

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import app.strings.StringDecoder
import com.google.gson.Gson

object DefaultTheme {
    private val themeSetupJson = StringDecoder.decode("G0St")
    val themeSetupObject: ThemeSetup
        get() = Gson().fromJson(themeSetupJson, ThemeSetup::class.java)
}
