/*
 * Loads a class by its decoded name and returns its Kotlin object instance, or null.
 */
package ar.com.velnorex.modo.sdk.continuation

import app.strings.StringDecoder

val objectInstanceLookupLambda: () -> Any? = {
    Class.forName(StringDecoder.decode("tDD")).kotlin.objectInstance
}
