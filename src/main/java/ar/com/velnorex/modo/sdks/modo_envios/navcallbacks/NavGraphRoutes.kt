/*
 * Registers every destination of the transfer flow on a NavGraphBuilder when invoked. Each
 * composable call binds a Route's rawValue to a content object built from the shared
 * navController, and for some routes the activity or context as well. Routes that take navigation
 * arguments list them with names decoded by StringDecoder, and most argument builders receive the
 * same arguments map. A few destinations also replace the default enter and exit animations.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Route

import app.strings.StringDecoder

/**
 * All four values are captured once and shared by every destination; the arguments map is never
 * read here directly, only passed on to the argument builders.
 */
class NavGraphRoutes(
    private val navController: NavHostController,
    private val activity: BaseActivity,
    private val arguments: Map<String, Any?>,
    private val context: Context
  ) : (NavGraphBuilder) -> Unit {
  /**
   * Running the body with the builder as receiver lets composable resolve as a NavGraphBuilder
   * extension, so every destination is added to that one graph.
   */
  override fun invoke(builder: NavGraphBuilder) {
    with(builder) {
      composable(route = Route.HOME.rawValue, content = HomeComposable(navController, activity))
      // GMlP is also used for TO_HISTORY_REDIRECT and NEW_PHONE, and GMl2 again for
      // TRANSFER_TO_CBU_OR_ALIAS, so those routes pass the same encoded key.
      composable(
          route = Route.TRANSFER_TO_USER.rawValue,
          arguments =
              listOf(
                  navArgument(StringDecoder.decode("GMlP"), StringArgumentBuilder(arguments)),
                  navArgument(StringDecoder.decode("GMll"), NavArgumentDefaultsBuilder(arguments)),
                  navArgument(StringDecoder.decode("GMl2"), NavArgumentDefaultsBuilderAlt(arguments))),
          content = TransferToUserContent(navController, activity))
      // GMl2 is set up here by StringArgConfig and in the previous route by
      // NavArgumentDefaultsBuilderAlt, so the same key can have different settings on each route.
      composable(
          route = Route.TRANSFER_TO_CBU_OR_ALIAS.rawValue,
          arguments =
              listOf(
                  navArgument(StringDecoder.decode("GMl4"), NavArgumentDefaultsBuilderB(arguments)),
                  navArgument(StringDecoder.decode("GMl2"), StringArgConfig(arguments))),
          content = TransferToCbuOrAliasRoute(navController, activity))
      composable(
          route = Route.TO_HISTORY_REDIRECT.rawValue,
          arguments =
              listOf(
                  navArgument(StringDecoder.decode("GMlP"), HistoryRedirectArgBuilder(arguments)),
                  navArgument(StringDecoder.decode("GMl1"), ScreenArgMapBuilder(arguments)),
                  navArgument(StringDecoder.decode("GMl9"), ScreenArgMapBuilderAlt(arguments))),
          content = ToHistoryRedirectContent(navController, activity))
      composable(route = Route.AMOUNT.rawValue, content = AmountContent(navController, activity))
      composable(
          route = Route.CONFIRM_TRANSFER.rawValue,
          content = ConfirmTransferRoute(navController))
      // All four transitions, including those used when popping back, are replaced for this
      // screen, and it is the only destination given navController, activity and context together.
      composable(
          route = Route.TRANSFER_SUCCESS.rawValue,
          enterTransition = NoEnterTransition,
          exitTransition = NoExitTransition,
          popEnterTransition = NoEnterTransitionAlt,
          popExitTransition = NoExitTransitionAlt,
          content = TransferSuccessComposable(navController, activity, context))
      composable(
          route = Route.INVITE_CONTACT.rawValue,
          content = InviteContactComposable(navController, activity))
      composable(
          route = Route.SUCCESS_ON_HOLD.rawValue,
          content = SuccessOnHoldComposable(activity, context))
      // Unlike the other argument builders, NullableStringArgBuilder is passed as a single shared
      // object and does not receive the arguments map.
      composable(
          route = Route.NEW_PHONE.rawValue,
          arguments =
              listOf(
                  navArgument(StringDecoder.decode("GMlP"), NullableStringArgBuilder)),
          content = NewPhoneNavHost(navController, activity))
      // Error, verify data, to own account and nickname build their content from navController
      // alone, without the activity.
      composable(route = Route.ERROR.rawValue, content = ErrorScreenNavHost(navController))
      composable(route = Route.ALIAS_CBU.rawValue, content = AliasCBUContent(navController, activity))
      composable(route = Route.VERIFY_DATA.rawValue, content = VerifyDataContent(navController))
      composable(
          route = Route.FROM_OWN_ACCOUNT.rawValue,
          content = FromOwnAccountRoute(navController, activity))
      composable(route = Route.TO_OWN_ACCOUNT.rawValue, content = ToOwnAccountRoute(navController))
      // Each transition is taken from the instance of its own class, so this screen's forward and
      // back animations come from four separate objects.
      composable(
          route = Route.TRANSFER_HISTORY.rawValue,
          enterTransition = RedirectEnterTransition.instance,
          exitTransition = HistoryExitTransition.instance,
          popEnterTransition = FallbackEnterTransition.instance,
          popExitTransition = TransferHistoryExitTransition.instance,
          content = TransferHistoryNavHost(navController, activity))
      composable(route = Route.NICKNAME.rawValue, content = NickNameNavHost(navController))
    }
  }
}
