/*
 * Pushes two values into the current layout node through Updater.set_impl_2: the measure policy
 * via the node companion's setMeasurePolicy setter on the first composer, then the
 * composition-local map via setResolvedCompositionLocals on the second.
 */
package com.cynorix.main.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class ComposeLayoutUpdaterKt {
    @NotNull
    public static Function2 updateComposeNode(@NotNull ComposeUiNode.Companion $this$updateComposeNode,
                                              @NotNull Composer $composer, @NotNull MeasurePolicy skyBottomSectionMeasurePolicy,
                                              @NotNull Composer $composer_, @NotNull CompositionLocalMap localMap) {
        Updater.set_impl_2($composer, skyBottomSectionMeasurePolicy, $this$updateComposeNode.getSetMeasurePolicy());
        Updater.set_impl_2($composer_, localMap, $this$updateComposeNode.getSetResolvedCompositionLocals());
        // The composite key hash setter is not applied here; it is returned so the caller can
        // apply it after these two updates.
        return $this$updateComposeNode.getSetCompositeKeyHash();
    }
}
