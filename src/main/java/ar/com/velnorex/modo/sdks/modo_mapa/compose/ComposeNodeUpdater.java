/*
 * Sets the measure policy and the resolved composition locals on the layout node being built, each
 * through Updater on its own composer argument.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeUpdater {
    public static Function2 applyNodeUpdates(
        ComposeUiNode.Companion companion,
        Composer composer,
        MeasurePolicy measurePolicy,
        Composer composer2,
        CompositionLocalMap compositionLocalMap
    ){
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        // The key-hash setter is returned rather than applied, so the caller must supply the hash
        // and apply it.
        return companion.getSetCompositeKeyHash();
    }
}
