/*
 * Adds the source fields common to logged events.
 */
@file:JvmName("AnalyticsHelperKt")

package ar.com.velnorex.modo.sdks.transporte.commons.analytics

import app.strings.StringDecoder

/**
 * Returns a new map. The added keys override keys of the same name already in the receiver.
 */
internal fun Map<String, Any?>.enrich(source: String) =
  this + mapOf(
    "source" to source,
    StringDecoder.decode("Gjat") to AnalyticsUtils.appSourceValue
  )
