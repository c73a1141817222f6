/*
 * Stores the int as the remembered value, then queues block to run with value on the current node
 * when changes are applied.
 */
package ar.com.velnorex.modo.sdks.modo_envios.composehelpers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ComposeRememberHelper {
    public static void updateAndApply(int remembered, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(remembered);
        composer.apply(value, block);
    }
}
