/*
 * Walks a Lottie animation's JSON tree and collects every fill and stroke color it finds into one
 * map, keyed by a dot-joined path of layer, asset and shape names. extractColorPaths starts from
 * two top-level arrays. processLayers builds each layer's path, follows its reference id into the
 * matching assets and passes its shapes to extractColorsFromShapes, which recurses into nested
 * shapes. handleColor reads the color value, and rgbaToHexString turns it into a string.
 */
package ar.com.velnorex.modo.sdks.design_system.components.genericlottieview

import app.strings.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

fun extractColorPaths(json: JSONObject): Map<String, String> {
    // Insertion order keeps paths in discovery order; a path written twice keeps its first
    // position but holds the later color.
    val colorPaths = LinkedHashMap<String, String>()
    val layers = json.optJSONArray(StringDecoder.decode("GG2M"))
    val rootPath = StringDecoder.decode("GG2Y")
    layers?.let { processLayers(it, rootPath, colorPaths, json) }
    json.optJSONArray(StringDecoder.decode("GG2z"))?.let { processAssets(it, rootPath, colorPaths, json) }
    return colorPaths
}

private fun processLayers(
    array: JSONArray,
    basePath: String,
    out: MutableMap<String, String>,
    root: JSONObject,
) {
    for (i in 0 until array.length()) {
        val layer = array.optJSONObject(i) ?: continue
        val layerName = layer.optString(StringDecoder.decode("GG25"))
        // A base of "a" and a layer named "b" give the path "a.b".
        val fullPath = if (basePath.isEmpty()) layerName else "$basePath.$layerName"

        // The referenced asset's layers use this layer's path as their base, so their colors are
        // named under the referencing layer.
        layer.optString(StringDecoder.decode("GG2b"))?.let { refId ->
            processReferencedAsset(refId, fullPath, out, root)
        }

        layer.optJSONArray("shapes")?.let { shapes ->
            extractColorsFromShapes(shapes, fullPath, out)
        }
    }
}

private fun processAssets(
    array: JSONArray,
    basePath: String,
    out: MutableMap<String, String>,
    root: JSONObject,
) {
    for (i in 0 until array.length()) {
        val asset = array.optJSONObject(i) ?: continue
        val assetName = asset.optString(StringDecoder.decode("GG2S"))
        val fullPath = if (basePath.isEmpty()) assetName else "$basePath.$assetName"

        asset.optJSONArray(StringDecoder.decode("GG2o"))?.let { layers ->
            processLayers(layers, fullPath, out, root)
        }
    }
}

private fun processReferencedAsset(
    refId: String,
    parentPath: String,
    out: MutableMap<String, String>,
    root: JSONObject,
) {
    // When the root has no such array, nothing is added.
    val assets = root.optJSONArray(StringDecoder.decode("GG28")) ?: return

    for (i in 0 until assets.length()) {
        val asset = assets.optJSONObject(i) ?: continue
        // Every asset with a matching id is processed, not only the first one.
        if (asset.optString(StringDecoder.decode("GG2H")) == refId) {
            asset.optJSONArray(StringDecoder.decode("GG2Q"))?.let { layers ->
                processLayers(layers, parentPath, out, root)
            }
        }
    }
}

private fun extractColorsFromShapes(
    shapes: JSONArray,
    path: String,
    out: MutableMap<String, String>,
) {
    for (i in 0 until shapes.length()) {
        val shape = shapes.optJSONObject(i) ?: continue
        val type = shape.optString("ty")
        val name = shape.optString(StringDecoder.decode("GG2C"))

        // Nested shapes get this full name as their prefix, so path "a.b" and shape "c" give
        // "a.b.c".
        val fullName = "$path.$name"

        val isFill = type == StringDecoder.decode("GG2R")
        val colorKey = StringDecoder.decode("GG20")

        if (isFill) {
            shape.optJSONObject(colorKey)?.let { color ->
                val colorPath = "$fullName${StringDecoder.decode("GG2s")}"
                handleColor(color, colorPath, out)
            }
        }

        // A shape that is neither fill nor stroke adds no color but its nested items are still
        // searched.
        if (type == "st") {
            shape.optJSONObject(colorKey)?.let { color ->
                val colorPath = "$fullName${StringDecoder.decode("GG2d")}"
                handleColor(color, colorPath, out)
            }
        }

        shape.optJSONArray(StringDecoder.decode("GG2I"))?.let { nestedItems ->
            extractColorsFromShapes(nestedItems, fullName, out)
        }
    }
}

private fun handleColor(colorJson: JSONObject, path: String, out: MutableMap<String, String>) {
    val valueKey = StringDecoder.decode("GG2v")

    // Animated color: take the start value of the first keyframe.
    colorJson.optJSONArray(valueKey)?.let { animated ->
        val keyframe = animated.optJSONObject(0)
        // Only the first keyframe is read, so later keyframe colors are ignored.
        val startValue = keyframe?.optJSONArray(StringDecoder.decode("GG2r"))
        if (startValue != null) {
            out[path] = rgbaToHexString(startValue)
            // Returning here stops the static branch below from overwriting the keyframe color.
            return
        }
    }

    // Static color: the value itself is the RGBA array.
    colorJson.optJSONArray(valueKey)?.let { staticColor ->
        out[path] = rgbaToHexString(staticColor)
    }
}

private fun rgbaToHexString(rgba: JSONArray): String {
    // Channels in the range 0 to 1 are scaled to 0 to 255 and truncated, so 0.5 becomes 127.
    val r = (rgba.optDouble(0) * 255).toInt()
    val g = (rgba.optDouble(1) * 255).toInt()
    val b = (rgba.optDouble(2) * 255).toInt()
    // A three-element array has no alpha channel and is treated as fully opaque, 255.
    val a = if (rgba.length() > 3) (rgba.optDouble(3) * 255).toInt() else 255

    return String.format(StringDecoder.decode("GG2a"), r, g, b, a)
}
