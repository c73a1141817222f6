/*
 * Stores an int as the composer's remembered value, then applies the block with a second int, in
 * that order.
 */
package ar.com.velnorex.modo.sdks.design_system.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class RememberedValueApplier {
    public static void updateAndApply(int rememberedValue, Composer composer, int appliedValue, Function2 block) {
        composer.updateRememberedValue(rememberedValue);
        composer.apply(appliedValue, block);
    }
}
