/*
 * Contract for the bank's internal id plus its name and BCRA id, fetched by suspending calls.
 */
package ar.com.velnorex.modo.sdks.core.commons.customproperties

public interface BankInfoProvider {

    public val bankId: String

    public suspend fun getBankName(): String

    public suspend fun getBcraId(): String
}
