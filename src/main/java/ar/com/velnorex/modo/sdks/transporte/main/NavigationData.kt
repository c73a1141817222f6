package ar.com.velnorex.modo.sdks.transporte.main

/**
 * Represents the navigation data of the transport module: the route to return to
 * and the account details.
 *
 * @property goBackToRouteId The route ID to navigate back to.
 * @property cbuHash The hash of the user's CBU (Clave Bancaria Uniforme).
 * @property accountId The account ID.
 * @property balance The account balance.
 */
data class NavigationData(
    val goBackToRouteId: String,
    val cbuHash: String,
    val accountId: String? = null,
    val balance: Double? = null
)
