package ar.com.velnorex.modo.sdks.transporte.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Stores an int as the composer's remembered value, then runs function2 against the current node
 * with i2 through Composer.apply.
 */
public abstract class ComposeRememberApplier {
    public static void rememberAndApply(int i, Composer composer, int i2, Function2 function2) {
        composer.updateRememberedValue(i);
        composer.apply(i2, function2);
    }
}
