/*
 * Writes a layout node's measure policy through one composer and its resolved composition locals
 * through another. It then returns the companion's composite-key-hash setter for the caller to
 * apply.
 */
package ar.com.velnorex.modo.sdks.modo_envios.composehelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeHelper {
    public static Function2 updateComposeNode(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy,
            Composer composer2, CompositionLocalMap compositionLocalMap) {
        // Updater.set_impl_2 runs the setter only when the stored value differs from the new one.
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }
}
