/*
 * Converts nullable theme values into Compose colours and Dp, throwing one shared
 * JsonSyntaxException when a value is absent.
 */
@file:JvmName("ThemeSetupKt")

package ar.com.velnorex.modo.sdks.design_system.themeprovider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.parseColor
import com.google.gson.JsonSyntaxException

/**
 * Built once; every throw reuses this instance and its construction-time stack trace.
 */
internal val missingFieldException: JsonSyntaxException = JsonSyntaxException(StringDecoder.decode("GZMt"))

/**
 * For example, "#11223344" becomes "#44112233" before parsing; other lengths pass through
 * unchanged.
 */
internal fun String?.toThemeColor(): Color = this?.toArgbHex()?.parseColor() ?: throw missingFieldException

/**
 * The theme writes eight-digit colours with alpha last (#RRGGBBAA); Android parses alpha first.
 */
internal fun String.toArgbHex(): String =
    if (length == 9 && startsWith("#")) "#" + substring(7, 9) + substring(1, 7) else this

internal fun Float?.toThemeDp(): Dp = this?.dp ?: throw missingFieldException
