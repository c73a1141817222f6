/*
 * Reads Koin's root scope from the global context, then opens a replaceable Compose group under
 * the key, which the caller must later end.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject;

import androidx.compose.runtime.Composer;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public abstract class RootScopeProvider {
    public static Scope getRootScope3(GlobalContext ctx, Composer composer, int key) {
        Scope rootScope = ctx.get().getScopeRegistry().getRootScope();
        composer.startReplaceableGroup(key);
        return rootScope;
    }
}
