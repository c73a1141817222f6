/*
 * Suspending check that asks the deep link handler whether it can handle a null argument.
 */
package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXDeepLinksHandler

internal class CanHandleDeepLinkContinuation(){
    suspend operator fun invoke(): Boolean{
        return CYNORIXDeepLinksHandler.canHandle(null)
    }

}
