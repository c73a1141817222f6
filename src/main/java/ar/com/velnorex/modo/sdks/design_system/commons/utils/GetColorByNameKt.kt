/*
 * Resolves a theme color from a string name at runtime. It converts the name to camel case and
 * reads the matching property off the ThemeProvider's colors through Kotlin reflection.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import kotlin.reflect.KProperty1
import org.koin.core.context.GlobalContext

/**
 * When no provider is passed, it is taken from Koin's root scope and remembered, so recomposition
 * reuses one instance. Koin must already be started for GlobalContext.get() to succeed.
 */
@Composable
fun getColorByName(
    name: String?,
    provider: ThemeProvider =
        GlobalContext.get().scopeRegistry.rootScope.let { scope ->
            remember { scope.get<ThemeProvider>() }
        },
): Color? {
    if (name == null) return null

    val colors = provider.colors

    // Scans the members of the runtime class of colors. A name with no matching property leaves
    // this null, and the function then returns null instead of throwing.
    val property =
        colors::class.members
            .filterIsInstance<KProperty1<*, *>>()
            .firstOrNull { it.name == name.toCamelCase() }

    @Suppress("UNCHECKED_CAST")
    return (property as? KProperty1<ThemeSetup.Colors, Color>)?.get(colors)
}

/**
 * The input is split on one decoded string and the pieces are rejoined with another. The first
 * piece is fully lowercased. Later pieces only get their first character uppercased, with the rest
 * left untouched, and empty pieces pass through unchanged.
 */
fun String.toCamelCase(): String {
    val words = split(StringDecoder.decode("GtaT"))
    return words.mapIndexed { index, word ->
        if (index == 0) {
            word.lowercase()
        } else {
            if (word.isNotEmpty()) {
                word.substring(0, 1).uppercase() + word.substring(1)
            } else {
                word
            }
        }
    }.joinToString(StringDecoder.decode("GtaZ"))
}
