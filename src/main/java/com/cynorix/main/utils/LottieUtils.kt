/*
 * Recolors Lottie animations at runtime by registering value callbacks on key paths built from
 * decoded layer names. changeLoadingColor and changeTipLottieColors assemble the key paths and
 * pass them to three private helpers: one sets a color or stroke color on an exact path, one sets
 * opacity, and one scans every resolved path for a group and property name and attaches a shared
 * color filter. changeTipLottieColors parses its color strings first and defers all registration
 * to a composition-loaded listener, because path resolution depends on the loaded layer tree.
 */
package com.cynorix.main.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.strings.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

internal object LottieUtils {
    private val ELIPSE_FILL = StringDecoder.decode("G055")
    private val RELLENO_1 = StringDecoder.decode("G05b")

    /**
     * Scans all key paths the animation resolves for a decoded pattern and keeps those whose regex
     * capture, split on a decoded delimiter, contains both groupName and property anywhere in the
     * segment list, in any order. Matches are collected first, and then each one gets a
     * COLOR_FILTER callback that returns the same SRC_ATOP filter, which tints drawn pixels while
     * keeping their alpha. If nothing matches, nothing is registered.
     */
    private fun applyColorFilterToGroup(
        lottie: LottieAnimationView,
        groupName: String,
        property: String,
        color: Int
    ) {
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val allPaths = lottie.resolveKeyPath(KeyPath(StringDecoder.decode("G058")))

        val matchingKeyPaths = mutableListOf<KeyPath>()

        for (keyPath in allPaths) {
            val pathString = keyPath.toString()
            val pathMatch = Regex(StringDecoder.decode("G05Q")).find(pathString)

            // A path whose string does not match the regex is skipped by the safe calls.
            pathMatch?.groupValues?.get(1)
                ?.split(StringDecoder.decode("G05a"))
                ?.let { segments ->
                    if (segments.contains(groupName) && segments.contains(property)) {
                        matchingKeyPaths.add(keyPath)
                    }
                }
        }
        for (keyPath in matchingKeyPaths) {
            lottie.addValueCallback(
                keyPath,
                LottieProperty.COLOR_FILTER
            ) { colorFilter }
        }
    }

    /**
     * Paths whose string contains the decoded marker, ignoring case, get STROKE_COLOR; all other
     * paths get the fill COLOR property.
     */
    private fun applyColorToKeyPath(
        lottie: LottieAnimationView,
        pathSegments: Array<out String>,
        color: Int
    ) {
        val keyPath = KeyPath(*pathSegments)
        val propertyType: Int =
            if (keyPath.toString().contains(StringDecoder.decode("G05F"), ignoreCase = true)) {
                LottieProperty.STROKE_COLOR
            } else {
                LottieProperty.COLOR
            }

        lottie.addValueCallback(keyPath, propertyType) { color }
    }

    private fun applyOpacityToKeyPath(
        lottie: LottieAnimationView,
        pathSegments: Array<out String>,
        opacity: Int
    ) {
        // Lottie opacity runs from 0 to 100, so 0 hides the content at that path.
        lottie.addValueCallback(KeyPath(*pathSegments), LottieProperty.OPACITY) { opacity }
    }

    /**
     * Registers colorDefault on one three-segment path, then colorShadow and colorProgress on the
     * same four-segment indicator path, in that order.
     */
    fun changeLoadingColor(
        lottie: LottieAnimationView,
        colorDefault: Int,
        colorShadow: Int,
        colorProgress: Int
    ) {

        val defaultSegment1 = StringDecoder.decode("G05tG")
        val defaultSegment2 = StringDecoder.decode("G05tT")
        val defaultSegment3 = StringDecoder.decode("G05tu")
        applyColorToKeyPath(lottie, arrayOf(defaultSegment1, defaultSegment2, defaultSegment3), colorDefault)

        val indicatorSegment1 = StringDecoder.decode("G05tZ")
        val indicatorSegment2 = StringDecoder.decode("G05tm")
        val indicatorSegment3 = StringDecoder.decode("G05tj")
        val indicatorSegment4 = StringDecoder.decode("G05tE")

        applyColorToKeyPath(
            lottie,
            arrayOf(indicatorSegment1, indicatorSegment2, indicatorSegment3, indicatorSegment4),
            colorShadow
        )
        applyColorToKeyPath(
            lottie,
            arrayOf(indicatorSegment1, indicatorSegment2, indicatorSegment3, indicatorSegment4),
            colorProgress
        )
    }


    fun changeTipLottieColors(
        lottie: LottieAnimationView,
        primaryColor: String,
        primaryDarkColor: String,
        strokeColor: String,
        starColor1: String? = null,
        starColor2: String? = null,
        starColor3: String? = null
    ) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so bad input
        // fails here at call time instead of inside the listener; null star colors simply skip
        // their groups.
        val parsedPrimary = Color.parseColor(primaryColor)
        val parsedPrimaryDark = Color.parseColor(primaryDarkColor)
        val parsedStroke = Color.parseColor(strokeColor)

        val parsedStar1 = starColor1?.let { Color.parseColor(it) }
        val parsedStar2 = starColor2?.let { Color.parseColor(it) }
        val parsedStar3 = starColor3?.let { Color.parseColor(it) }

        // All registration waits for the composition so the helpers can resolve and match the
        // animation's layers.
        lottie.addLottieOnCompositionLoadedListener { composition ->

            val primaryGroup = StringDecoder.decode("G053")
            val shapeSegment = StringDecoder.decode("G05O")
            val fillProperty = StringDecoder.decode("G05p")
            // The primary group is colored twice: once by exact path and once by the color filter
            // on every path that holds both names, which covers shapes the exact path misses.
            applyColorToKeyPath(lottie, arrayOf(primaryGroup, shapeSegment, fillProperty), parsedPrimary)
            applyColorFilterToGroup(lottie, primaryGroup, fillProperty, parsedPrimary)

            val secondaryGroup = StringDecoder.decode("G05N")
            val groupProperty = StringDecoder.decode("G05n")

            val secondaryPath = arrayOf(secondaryGroup, groupProperty)

            applyColorToKeyPath(lottie, secondaryPath, parsedPrimary)

            // The dark primary color goes only to this single two-segment path.
            applyColorToKeyPath(lottie, arrayOf(StringDecoder.decode("G05q"), fillProperty), parsedPrimaryDark)

            val tertiaryGroup = StringDecoder.decode("G05P")
            applyColorFilterToGroup(lottie, tertiaryGroup, groupProperty, parsedPrimary)
            applyColorToKeyPath(lottie, arrayOf(tertiaryGroup, shapeSegment, groupProperty), parsedPrimary)

            val outlineSegment1 = StringDecoder.decode("G05l")
            val outlineSegment2 = StringDecoder.decode("G052")
            val outlineSegment3 = StringDecoder.decode("G054")
            val outlineSegment4 = StringDecoder.decode("G051")
            val outlineSegment5 = StringDecoder.decode("G059")
            val outlineSegment6 = StringDecoder.decode("G05w")
            val outlineSegment7 = StringDecoder.decode("G05U")

            val outlinePaths = arrayOf(
                outlineSegment1,
                outlineSegment2,
                outlineSegment3,
                outlineSegment4,
                outlineSegment5,
                outlineSegment6,
                outlineSegment7
            )

            val outlineGroup = StringDecoder.decode("G057")

            // Aplicar el color stroke a todas las formas que lo usan
            for (p in outlinePaths) {
                // Each path is outlineGroup, then one outline segment, then fillProperty.
                applyColorToKeyPath(lottie, arrayOf(outlineGroup, p, fillProperty), parsedStroke)
            }

            val strokeGroup1 = StringDecoder.decode("G05x")
            val strokeGroup2 = StringDecoder.decode("G05V")

            // These two groups use groupProperty while the next two use fillProperty; each group
            // gets both an exact-path color and a group color filter.
            for (p in arrayOf(strokeGroup1, strokeGroup2)) {
                applyColorToKeyPath(lottie, arrayOf(p, groupProperty), parsedStroke)
                applyColorFilterToGroup(lottie, p, groupProperty, parsedStroke)
            }

            val strokeGroup3 = StringDecoder.decode("G05c")
            applyColorToKeyPath(lottie, arrayOf(strokeGroup3, fillProperty), parsedStroke)
            applyColorFilterToGroup(lottie, strokeGroup3, fillProperty, parsedStroke)

            val strokeGroup4 = StringDecoder.decode("G05J")
            applyColorToKeyPath(lottie, arrayOf(strokeGroup4, fillProperty), parsedStroke)
            applyColorFilterToGroup(lottie, strokeGroup4, fillProperty, parsedStroke)

            // Runs after the outline loop, so the first outline segment's groupProperty path is
            // hidden with opacity 0 while its fillProperty path keeps the stroke color.
            applyOpacityToKeyPath(lottie, arrayOf(outlineGroup, outlineSegment1, groupProperty), 0)


            // Each star color, when given, tints four groups through color-filter matching only,
            // with no exact-path callback.
            parsedStar1?.let { star1Color ->
                val starGroup1 = StringDecoder.decode("G05A")
                val starGroup2 = StringDecoder.decode("G05B")
                val starGroup3 = StringDecoder.decode("G05i")
                val starGroup4 = StringDecoder.decode("G05k")

                for (p in arrayOf(starGroup1, starGroup2, starGroup3, starGroup4)) {
                    applyColorFilterToGroup(lottie, p, fillProperty, star1Color)
                }
            }

            parsedStar2?.let { star2Color ->
                val starGroup5 = StringDecoder.decode("G056")
                val starGroup6 = StringDecoder.decode("G05L")
                val starGroup7 = StringDecoder.decode("G05h")
                val starGroup8 = StringDecoder.decode("G05W")

                for (p in arrayOf(starGroup5, starGroup6, starGroup7, starGroup8)) {
                    applyColorFilterToGroup(lottie, p, fillProperty, star2Color)
                }
            }

            parsedStar3?.let { star3Color ->
                val starGroup9 = StringDecoder.decode("G05e")
                val starGroup10 = StringDecoder.decode("G05g")
                val starGroup11 = StringDecoder.decode("G05K")
                val starGroup12 = StringDecoder.decode("G05tf")

                for (p in arrayOf(starGroup9, starGroup10, starGroup11, starGroup12)) {
                    applyColorFilterToGroup(lottie, p, fillProperty, star3Color)
                }
            }
        }
    }
}
