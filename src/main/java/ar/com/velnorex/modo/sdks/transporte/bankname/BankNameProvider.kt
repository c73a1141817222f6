/*
 * Gives callers a synchronous function for the bank name by blocking the calling thread until
 * MODOTransportHelper.getBankName returns.
 */
package ar.com.velnorex.modo.sdks.transporte.bankname

import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import kotlinx.coroutines.runBlocking

object BankNameProvider : () -> String {
    override fun invoke(): String {
        return runBlocking {
            MODOTransportHelper.getBankName()
        }
    }
}
