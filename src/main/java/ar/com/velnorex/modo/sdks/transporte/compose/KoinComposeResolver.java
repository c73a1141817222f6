package ar.com.velnorex.modo.sdks.transporte.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Resolves an instance from a Koin scope using a Java class, a qualifier and a parameter supplier,
 * stores it as the composer's remembered value, and returns it.
 */
public abstract class KoinComposeResolver {
    public static Object resolveAndRemember(Class cls, Scope scope, Qualifier qualifier, Function0 function0, Composer composer) {
        // The Java class is turned into a Kotlin class, as Koin's lookup requires.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(cls), qualifier, function0);
        composer.updateRememberedValue(obj);
        return obj;
    }
}
