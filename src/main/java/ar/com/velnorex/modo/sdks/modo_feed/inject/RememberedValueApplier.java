/*
 * Stores an int as the composer's remembered value, then runs the block on the current node with
 * position.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class RememberedValueApplier {
    public static void rememberAndApply(int value, Composer composer, int position, Function2 block) {
        composer.updateRememberedValue(value);
        composer.apply(position, block);
    }
}
