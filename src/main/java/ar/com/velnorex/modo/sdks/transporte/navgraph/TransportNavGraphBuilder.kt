/*
 * Acts as a function that takes a NavGraphBuilder and adds five composable destinations, each
 * keyed by a Route raw value. The constructor dependencies are shared by all destinations: the
 * same FAQ action, analytics helper, cancel action, controller and context reach every screen that
 * uses them. Back taps first log BACK_BUTTON_TAPPED with their route and then act. On debt and
 * offline QR, back ends the whole module through cancelAction. On payment confirmation, back only
 * pops the back stack. Every other exit closes the module through dismissModule.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import android.content.Context

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.GenericEvent
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentConfirmationScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrScreen
import ar.com.velnorex.modo.sdks.transporte.navigation.Route
import ar.com.velnorex.modo.sdks.transporte.navigation.dismissModule

import app.strings.StringDecoder

/** Registers every screen of the transport module in the navigation graph. */
internal class TransportNavGraphBuilder(
    private val faqAction: FaqNavigationAction,
    private val analytics: AnalyticsHelper,
    private val cancelAction: CancelModuleAction,
    private val navController: NavHostController,
    private val context: Context
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The content is an InitialLoadingComposable instance created once, when invoke runs,
        // rather than a lambda, so every composition of this destination reuses that instance.
        builder.composable(
            Route.INITIAL_LOADING.rawValue,
            content = InitialLoadingComposable(
                faqAction = faqAction,
                analytics = analytics,
                cancelAction = cancelAction
            )
        )
        // QrValidateAction and QrResultAction are built inside the content lambda, so new
        // instances are made each time this destination's content runs.
        builder.composable(Route.QR.rawValue) {
            TransportQrScreen(
                qrValidateAction = QrValidateAction(
                    analytics = analytics,
                    cancelAction = cancelAction
                ),
                faqAction = faqAction,
                qrResultAction = QrResultAction(context),
                navController =  navController
            )
        }
        // Back here does not return to an earlier screen: after logging, it cancels the module and
        // reports USER_CANCEL.
        builder.composable(Route.DEBT.rawValue) {
            DebtScreen(
                debtBackTap = {
                    analytics.log(GenericEvent.BACK_BUTTON_TAPPED, Route.DEBT)
                    cancelAction()
                },
                faqAction = faqAction,
                navController = navController
            )
        }
        // The completed flag picks the result type. For example, completed = true closes with
        // SUCCESS and false closes with ERROR. In both cases the result is ACTION_REQUIRED with
        // CloseParent.
        builder.composable(Route.PAYMENT_CONFIRMATION.rawValue) {
            PaymentConfirmationScreen(
                backTap = {
                    analytics.log(GenericEvent.BACK_BUTTON_TAPPED, Route.PAYMENT_CONFIRMATION)
                    navController.popBackStack()
                },
                onNewAction = { completed ->
                    val resultType = if (completed) ResultType.SUCCESS else ResultType.ERROR
                    dismissModule(
                        context = context,
                        resultCode = ResultCode.ACTION_REQUIRED,
                        resultAction = ResultAction.CloseParent,
                        type = resultType
                    )
                },
                navController = navController
            )
        }
        // The validation tap reports ERROR with a Navigate action whose parameters map is empty,
        // and back behaves like back on the debt screen.
        builder.composable(Route.OFFLINE_QR.rawValue) {
            OfflineQrScreen(
                offlineQrValidationTap = {
                    analytics.log(GenericEvent.VALIDATE_IDENTITY_BUTTON_TAPPED, Route.OFFLINE_QR)
                    // Closes the module and hands navigation back to the host
                    dismissModule(
                        context = context,
                        resultCode = ResultCode.ACTION_REQUIRED,
                        resultAction = ResultAction.Navigate(StringDecoder.decode("GMyE"), emptyMap()),
                        type = ResultType.ERROR
                    )
                },
                backTap = {
                    analytics.log(GenericEvent.BACK_BUTTON_TAPPED, Route.OFFLINE_QR)
                    cancelAction()
                }
            )
        }
    }
}
