package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics.TransferInitiationType
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.AnalyticsPairHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Este objeto ayuda agrupar todo lo relacionado con contexto y eventos
 * que le interesan a analytics desde las pantallas utilizadas en la
 * seleccion de cuenta propia para transferir. Utilizar
 * la función sendEvent() junto a un [[Event]] (la función emitirá
 * título y parámetros correspondientes)
 * 
 * TODO: Revisar la implementación en general de esta clase,
 * ya que usamos la variable [[fromAccountIsFavourite]] de manera global
 * y puede darse el caso de que se contamine por no colocar la info
 * que queremos en determinado lugar.
 * 
 */
internal class FromOwnAccountAnalytics : KoinComponent {
    
    // Variables necesarias para guardar estado
    var fromAccountIsFavourite: Boolean = false
    
    /**
     * Wrapper para llamar a la función que invoca analytics 
     * que muestra las cuentas propias.
     *
     * @param event Obtiene el evento en cuestion y lo envía directamente a
     *              la función que hace la carga de datos en analytics.
     */
    private fun fromAccountsScreenShowed(event: Event) {
        // Dependencies are resolved from Koin on every call instead of being kept in fields, so
        // each event uses whatever instance Koin provides at that moment.
        val analytics: AnalyticsHelper = get()
        val originData: HomeAnalytics = get()
        val cDestinataryType = originData.destinataryType
        // The step value comes from the helper's state. It reflects setTransferInitiationStep()
        // only if that ran first on the same helper.
        val eventData = mutableMapOf<String, Any?>(
            Key.DESTINATARY_TYPE.rawValue to cDestinataryType.rawValue,
            AnalyticsPairHelper.transferStepPair(
                analytics,
                Key.TRANSFER_INITIATION_STEP.rawValue
            )
        )

        analytics.sendEvent(event, eventData)
    }

    /**
     * Wrapper para llamar a la función que invoca analytics 
     * con la selección de cuenta propia, indicando si es favorita.
     *
     * @param event Obtiene el [[Event]] en cuestion y lo pasa a la función
     *              que efectuará la carga en analytics.
     */
    private fun fromAccountSelected(event: Event) {
        val analytics: AnalyticsHelper = get()
        val originData: HomeAnalytics = get()
        // Unlike the screen-shown event, this one also reports the favourite flag. That flag is
        // whatever was last assigned, and false if it was never set.
        analytics.sendEvent(
            event,
            mapOf(
                Key.DESTINATARY_TYPE.rawValue to originData.destinataryType.rawValue,
                AnalyticsPairHelper.transferStepPair(
                    analytics,
                    Key.TRANSFER_INITIATION_STEP.rawValue
                ),
                Key.FROM_ACCOUNT_IS_FAVOURITE.rawValue to fromAccountIsFavourite
            )
        )
    }
    
    fun sendEvent(event: Event) {
        // Only these two events are handled. Any other Event is dropped without being sent or
        // reported.
        when (event) {
            Event.FROM_ACCOUNTS_SCREEN_SHOWED -> fromAccountsScreenShowed(event)
            Event.FROM_ACCOUNT_SELECTED -> fromAccountSelected(event)
            else -> {}
        }
    }

    /**
     * Marca el destinatario como cuenta propia y fija el
     * [[TransferInitiationType]] en transferencia entre cuentas.
     */
    fun setTransferInitiationStep() {
        val analytics = get<AnalyticsHelper>()
        val context = get<HomeAnalytics>()
        // The destinatary type is written before the step, so HomeAnalytics already says
        // SELF_ACCOUNT when later events read it.
        context.destinataryType = DestinataryType.SELF_ACCOUNT
        analytics.setTransferInitiationStep(TransferInitiationType.BETWEEN_ACCOUNTS)
    }
}
