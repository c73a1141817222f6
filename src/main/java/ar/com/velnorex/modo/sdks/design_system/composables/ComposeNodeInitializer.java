/*
 * Sets a layout node's measure policy on one composer and its resolved composition locals on a
 * second, using the node companion's setters in that order.
 */
package ar.com.velnorex.modo.sdks.design_system.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeInitializer {
    public static Function2 initComposeNode(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy,
            Composer localsComposer, CompositionLocalMap localMap) {
        Updater.set_impl(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(localsComposer, localMap, companion.getSetResolvedCompositionLocals());
        // The caller receives the companion's composite-key-hash setter and is expected to apply
        // it next.
        return companion.getSetCompositeKeyHash();
    }
}
