/*
 * Recolors Lottie animation layers by attaching value callbacks at fixed key paths.
 * applyColorsOnLoad defers its work to a composition-loaded listener. There, applyFilterToLayers
 * sets one color directly and searches the loaded layer tree for matching paths, which receive a
 * SRC_ATOP color filter. applyPrimaryColors and applyThemeColors instead register color callbacks
 * on known stroke and fill paths right away, then invalidate the view so it redraws.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.presentation.base.addValueCallBackColor
import com.lorriria.sdk.nfc.restricted.presentation.base.addValueCallBackColorFilter

object LottieColorizer {
    private val keyPath = StringDecoder.decode("GzzGr")
    private val color = StringDecoder.decode("GzzGS")


    private fun applyFilterToLayers(lottie: LottieAnimationView, mainColorTransparent: Int, mainColor: Int, composition: LottieComposition) {
        lottie.addValueCallBackColor(
            listOf(KeyPath(StringDecoder.decode("GzzG5"), StringDecoder.decode("GzzGb"), StringDecoder.decode("GzzG8"))),
            mainColorTransparent,
        )
        val filter = PorterDuffColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP)

        val filterColorKeyPaths: MutableList<KeyPath> = arrayListOf()

        // Resolving this key path against the loaded animation yields concrete layer paths. That
        // is why this runs from the load listener: resolution needs a composition.
        val filterKeypaths = lottie.resolveKeyPath(KeyPath(StringDecoder.decode("GzzGH")))
        // A path is kept only if its text contains the first fragment, either of the next two, and
        // the last one. A path missing any of these is skipped.
        filterKeypaths.forEach { keyPath ->
            if (keyPath.toString().contains(StringDecoder.decode("GzzGa")) &&
                (
                    keyPath.toString().contains(StringDecoder.decode("GzzGy")) ||
                        keyPath.toString().contains(StringDecoder.decode("GzzGF"))
                ) &&
                keyPath.toString().contains(StringDecoder.decode("GzzGX"))
            ) {
                filterColorKeyPaths.add(keyPath)
            }
        }
        // Skipping the call when nothing matched avoids registering a filter on an empty path
        // list.
        if (filterColorKeyPaths.isNotEmpty()) {
            lottie.addValueCallBackColorFilter(filterColorKeyPaths, filter)
        }
    }

    fun applyColorsOnLoad(
        lottie: LottieAnimationView,
        baseScalePrimary: Int,
        baseScaleSecondary: Int,
    ) {
        // The primary value becomes the directly set color and the secondary value becomes the
        // filter color, in the order applyFilterToLayers takes them.
        lottie.addLottieOnCompositionLoadedListener { applyFilterToLayers(lottie, baseScalePrimary, baseScaleSecondary, it) }
    }

    fun applyPrimaryColors(
        animationView: LottieAnimationView,
        primaryColor: Int,
        primaryLightColor: Int,
    ) {
        val strokeKPath = KeyPath(StringDecoder.decode("GzzG1"), StringDecoder.decode("GzzG9"))
        val firstFillKPath = KeyPath(StringDecoder.decode("GzzGw"), StringDecoder.decode("GzzGU"), StringDecoder.decode("GzzG9"))
        val secondFillKPath = KeyPath(StringDecoder.decode("GzzGw"), StringDecoder.decode("GzzG7"), StringDecoder.decode("GzzG9"))
        val thirdFillKPath = KeyPath(StringDecoder.decode("GzzGw"), StringDecoder.decode("GzzGx"), StringDecoder.decode("GzzG9"))
        // The stroke and the first and third fills get primaryColor. Only the second fill gets
        // primaryLightColor.
        animationView.addValueCallback(strokeKPath, LottieProperty.STROKE_COLOR, LottieValueCallback(primaryColor))
        animationView.addValueCallback(firstFillKPath, LottieProperty.COLOR, LottieValueCallback(primaryColor))
        animationView.addValueCallback(secondFillKPath, LottieProperty.COLOR, LottieValueCallback(primaryLightColor))
        animationView.addValueCallback(thirdFillKPath, LottieProperty.COLOR, LottieValueCallback(primaryColor))
        // Invalidating requests a redraw, so the new colors appear without waiting for the next
        // animation frame.
        animationView.invalidate()
    }

    fun applyThemeColors(
        animationView: LottieAnimationView,
        primaryLightColor: Int,
        defaultColor: Int,
    ) {
        // Three callbacks set primaryLightColor, on two strokes and one fill. Only the last path's
        // stroke takes defaultColor.
        animationView.addValueCallback(KeyPath(StringDecoder.decode("GzzGO"), StringDecoder.decode("GzzGp"), StringDecoder.decode("GzzGN")), LottieProperty.STROKE_COLOR, LottieValueCallback(primaryLightColor))

        animationView.addValueCallback(KeyPath(StringDecoder.decode("GzzGn"), StringDecoder.decode("GzzGp"), StringDecoder.decode("GzzGq")), LottieProperty.COLOR, LottieValueCallback(primaryLightColor))
        animationView.addValueCallback(KeyPath(StringDecoder.decode("GzzGn"), StringDecoder.decode("GzzGp"), StringDecoder.decode("GzzGN")), LottieProperty.STROKE_COLOR, LottieValueCallback(primaryLightColor))

        animationView.addValueCallback(KeyPath(StringDecoder.decode("GzzGP"), StringDecoder.decode("GzzGl"), StringDecoder.decode("GzzGN")), LottieProperty.STROKE_COLOR, LottieValueCallback(defaultColor))

        animationView.invalidate()
    }
}
