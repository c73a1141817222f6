/*
 * Pairs the given key with the raw value of the helper's transfer initiation step, as a Kotlin
 * Pair.
 */
package ar.com.velnorex.modo.sdks.modo_envios.analytics2;

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class AnalyticsPairHelper {
    public static Pair transferStepPair(AnalyticsHelper analyticsHelper, String str) {
        return TuplesKt.to(str, analyticsHelper.getTransferInitiationStep().getRawValue());
    }
}
