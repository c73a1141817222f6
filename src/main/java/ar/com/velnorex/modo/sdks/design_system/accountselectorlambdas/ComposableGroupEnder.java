/*
 * Closes the current replaceable group and then the current node on a composer, and reports
 * whether composition tracing is running.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ComposableGroupEnder {
    public static boolean endComposableGroup(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
