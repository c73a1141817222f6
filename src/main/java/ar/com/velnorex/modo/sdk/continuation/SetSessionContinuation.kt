package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIX

/**
 * Bound to one CYNORIX instance and must run in a coroutine.
 */
internal class SetSessionContinuation (
  private val sdk: CYNORIX
){
    suspend operator fun invoke(){
        sdk.internalSetSession(
          null,
          null,
          null,
          null,
          null
        )
    }
}
