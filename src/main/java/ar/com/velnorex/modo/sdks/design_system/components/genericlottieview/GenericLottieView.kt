package ar.com.velnorex.modo.sdks.design_system.components.genericlottieview

import android.graphics.Color as AndroidColor
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import app.strings.StringDecoder
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.model.KeyPath
import org.json.JSONObject

/**
 * Generic Lottie view with external color mapping and dynamic property support.
 *
 * Loads a Lottie animation from a raw resource or asset file. The fill and stroke colors found in
 * the animation JSON are collected per layer path, and every color listed in [colorMappings] is
 * replaced at runtime on all layers that use it.
 *
 * You can also apply dynamic overrides on any layer using [dynamicValues], where each value can be:
 * - [Int] (an ARGB color, to override a layer's `COLOR`)
 * - [Float] (to override a layer's `OPACITY`)
 *
 * @param rawRes Optional resource ID of the Lottie animation from `res/raw/`.
 * @param assetName Optional name of the Lottie asset file in the `assets/` folder, used when
 *   [rawRes] is null.
 * @param colorMappings A map where keys are colors as extracted from the animation and values are
 *   replacement colors in a format accepted by [android.graphics.Color.parseColor].
 * @param dynamicValues A list of scope-name and value pairs to apply overrides at runtime. Example:
 * ```
 *     dynamicValues = listOf(
 *         "Layer1" to 0xFFFF0000.toInt(),  // override COLOR
 *         "Layer2" to 0.5f                 // override OPACITY
 *     )
 * ```
 * @param iterations Number of times the animation should loop. Default is
 *   `LottieConstants.IterateForever`.
 * @throws IllegalArgumentException if neither [rawRes] nor [assetName] is given, or if a dynamic
 *   value is neither [Float] nor [Int].
 *
 * Use this composable for advanced dynamic theming of Lottie animations and runtime visual control
 * of layer properties.
 */
@Composable
fun GenericLottieView(
    @RawRes rawRes: Int? = null,
    assetName: String? = null,
    colorMappings: Map<String, String> = emptyMap(),
    dynamicValues: List<Pair<String, Any>> = emptyList(),
    iterations: Int = LottieConstants.IterateForever,
) {
    // rawRes wins when both sources are given. The exception is thrown only when both are null.
    val composition =
        rememberLottieComposition(
            spec =
                when {
                    rawRes != null -> LottieCompositionSpec.RawRes(rawRes)
                    else ->
                        LottieCompositionSpec.Asset(
                            assetName ?: throw IllegalArgumentException(StringDecoder.decode("GG2m"))
                        )
                }
        )

    // Paths are extracted only while the map is empty, so parsing runs once per call site. A later
    // change of rawRes or assetName keeps the first paths. A failed load leaves the map empty and
    // retries on the next recomposition.
    val colorPathMap = remember<MutableMap<String, String>> { mutableMapOf() }

    if (colorPathMap.isEmpty()) {
        val lottieJSON =
            when {
                rawRes != null -> loadLottieJSONFromRes(rawRes)
                assetName != null -> loadLottieJSONFromAsset(assetName)
                else -> null
            }
        if (lottieJSON != null) {
            colorPathMap += extractColorPaths(lottieJSON)
        }
    }

    val colorProperties: List<LottieDynamicProperty<*>> =
        remember(colorPathMap, colorMappings) {
            // colorMappings is keyed by the extracted color value, not by path. Every path whose
            // color has a mapping gets its own property, and unmapped colors are dropped.
            colorPathMap.mapNotNull { (key: String, value: String) ->
                val themeColor = colorMappings[value]

                if (themeColor != null) {
                    // Strips the suffix added during extraction, then splits the dotted path into
                    // KeyPath segments.
                    val layerName =
                        key.removeSuffix(suffix = StringDecoder.decode("GG2G"))
                            .removeSuffix(StringDecoder.decode("GG2T"))
                    val keyPath = KeyPath(*layerName.split(StringDecoder.decode("GG2u")).toTypedArray())

                    // parseColor throws IllegalArgumentException on a replacement it cannot parse.
                    if (key.endsWith("stroke_color", ignoreCase = true)) {
                        LottieDynamicProperty(
                            LottieProperty.STROKE_COLOR,
                            keyPath,
                            Color(AndroidColor.parseColor(themeColor)).toArgb(),
                        )
                    } else {
                        LottieDynamicProperty(
                            LottieProperty.COLOR,
                            keyPath,
                            Color(AndroidColor.parseColor(themeColor)).toArgb(),
                        )
                    }
                } else {
                    null
                }
            }
        }

    val overrideProperties =
        remember(dynamicValues) {
            // Each scope is used as a single KeyPath segment. Float overrides opacity and Int
            // overrides color.
            dynamicValues.map { (scope, value) ->
                when (value) {
                    is Float -> LottieDynamicProperty(LottieProperty.OPACITY, KeyPath(scope), value)
                    is Int -> LottieDynamicProperty(LottieProperty.COLOR, KeyPath(scope), value)
                    else -> throw IllegalArgumentException(StringDecoder.decode("GG2Z"))
                }
            }
        }

    val dynamicProperties =
        rememberLottieDynamicProperties(
            *(colorProperties + overrideProperties).toTypedArray()
        )

    // composition.value stays null until loading finishes.
    LottieAnimation(
        composition = composition.value,
        iterations = iterations,
        dynamicProperties = dynamicProperties,
    )
}

@Composable
private fun loadLottieJSONFromAsset(assetName: String): JSONObject? {
    val context = LocalContext.current
    // A missing asset or malformed JSON yields null instead of throwing. The reader is closed
    // before parsing starts.
    return runCatching { context.assets.open(assetName) }.getOrNull()?.let { stream ->
        val json =
            stream
                .bufferedReader()
                .use { reader -> reader.readText() }

        runCatching { JSONObject(json) }.getOrNull()
    }
}

@Composable
private fun loadLottieJSONFromRes(@RawRes rawRes: Int): JSONObject? {
    val context = LocalContext.current
    // Same contract as the asset loader: any open or parse failure returns null.
    return runCatching { context.resources.openRawResource(rawRes) }
        .getOrNull()
        ?.bufferedReader()
        ?.use { reader -> reader.readText() }
        ?.let { json -> runCatching { JSONObject(json) }.getOrNull() }
}
