/*
 * Records key as the composer's remembered value, then passes y and function2 to Composer.apply,
 * in that order.
 */
package com.cynorix.main.presentation.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class RememberApplyKt {
    public static void updateRememberedApply(int key, @NotNull Composer $composer, int y, @NotNull Function2 function2) {
        $composer.updateRememberedValue(key);
        $composer.apply(y, function2);
    }
}
