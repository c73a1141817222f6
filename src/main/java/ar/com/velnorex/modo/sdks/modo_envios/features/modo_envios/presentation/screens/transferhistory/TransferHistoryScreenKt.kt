/*
 * Renders a transfer history screen in Compose from a view model's state and events.
 * TransferHistoryScreen collects the UI state, routes system back to onBack and starts an event
 * collector, then hands off to MainContent. MainContent shows one of three layouts: a loading
 * layout, an empty state that offers to start a transfer, or a list of feed rows grouped under
 * titles. View model events reach handleEvents, which either forwards a ready-made Screen or
 * builds one in transferNavigation from whichever destination the view model holds. handleItemTap
 * records an analytics event and launches an external activity feed route, and it turns any thrown
 * exception into an error Screen sent through onEvent.
 */
@file:JvmName("TransferHistoryScreenKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory

import android.content.Context
import android.content.Intent

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.AmountDataDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRow
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorDetails
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionSettings
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActions
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIComponent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.FullScreenLoadingLayout
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ExternalParams
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ExternalRoutesEnum
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.AliasCBUDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.transferhistory.TransferHistoryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.TransferNavigation
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics

import coil.compose.AsyncImage

import app.strings.StringDecoder

import kotlinx.coroutines.flow.SharedFlow

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Picks one layout per composition, and the branches are tested in order. isLoading wins even when
 * there is no history, so a loading state never shows the empty layout. The analytics default is
 * resolved from Koin through get().
 */
@Composable
internal fun MainContent(
    sdkTheme: ThemeProvider,
    state: TransferHistoryState,
    environmentManager: EnvironmentManager,
    router: Router,
    viewModel: TransferHistoryViewModel,
    onEvent: (Screen) -> Unit,
    onBack: () -> Unit,
    analytics: TransferHistoryAnalytics = get()
) {
    val context = LocalContext.current
    rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    when {
        // The back callback given to the loading layout is the same onBack that BackHandler uses
        // in TransferHistoryScreen, so the screen exits the same way in every state.
        state.isLoading -> FullScreenLoadingLayout(tag = StringDecoder.decode("GmIo"), sdkTheme = sdkTheme, onBackPressed = onBack)
        !state.hasTransferHistory -> {
            // Keyed on Unit, this effect runs once each time the empty branch enters composition.
            // If the state goes to loading and back to empty, the empty event is sent again.
            LaunchedEffect(Unit) {
                analytics.sendEvent(Event.TRANSFER_HISTORY_EMPTY)
            }

            Box(
                modifier = Modifier
                    .background(sdkTheme.colors.backgroundLight)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(bottom = getBottomInset())
            ) {
                // Empty state. The title is filled in with state.name, the primary button passes
                // the analytics instance to viewModel.startTransfer, and the illustration loads
                // from the base assets URL with no content description.
                SimpleLayout(
                    visible = true,
                    onBack = { onBack() },
                    header = {
                        Text(
                            text = stringResource(R.string.transfer),
                            style = sdkTheme.typography.titleLarge700,
                            color = sdkTheme.colors.textLight
                        )
                    },
                    title = stringResource(R.string.transfer_history_empty_state_title, state.name),
                    subtitle = stringResource(R.string.transfer_history_empty_state_description),
                    primaryLabel = stringResource(R.string.transfer),
                    onPrimaryClick = { viewModel.startTransfer(analytics) },
                    content = {
                        AsyncImage(
                            model = environmentManager.getBaseAssetsUrl(),
                            contentDescription = null,
                            modifier = Modifier.padding(sdkTheme.spacing.large)
                        )
                    }
                )
            }
        }
        else -> {
            // This branch is separate from the empty branch, so a move from empty to a filled
            // history sends the empty event and then this open event. It fires again whenever the
            // list branch re-enters composition.
            LaunchedEffect(Unit) {
                analytics.sendEvent(Event.TRANSFER_HISTORY_OPEN)
            }

            ResponsiveContainer(
                background = sdkTheme.colors.backgroundLight,
                verticalPadding = sdkTheme.spacing.xxxSmall,
                bottomPadding = getBottomInset() + sdkTheme.spacing.large
            ) {
                Column {
                    // Only INGRESS selects the incoming header. Every other type, EGRESS included,
                    // falls to the outgoing header. The type is read from viewModel.args and not
                    // from state, so it stays fixed while state changes.
                    val title = when (viewModel.args.type) {
                        TransferHistoryType.INGRESS -> stringResource(
                            R.string.transfer_history_header_ins,
                            state.name
                        )
                        else -> stringResource(
                            R.string.transfer_history_header_egrs,
                            state.name
                        )
                    }

                    Text(
                        text = title,
                        style = sdkTheme.typography.titleLarge700,
                        color = sdkTheme.colors.textLight,
                        modifier = Modifier.padding(
                            vertical = sdkTheme.spacing.small,
                            horizontal = sdkTheme.spacing.large
                        )
                    )

                    // The rows come from the view model's groupedItems flow and not from state, so
                    // the list can update independently of the header above it.
                    TransferHistoryScrollContent(
                        viewModel = viewModel,
                        onItemClick = { id -> viewModel.onItemClick(id) },
                        provider = sdkTheme
                    )
                }
            }
        }
    }
}

/**
 * Maps one domain row to design-system FeedRow data. In the parameter's type position, the name
 * TransferHistoryRow resolves to the imported domain class and not to this function. Colours and
 * the icon are passed as token name strings, not colour values.
 */
@Composable
internal fun TransferHistoryRow(
    row: TransferHistoryRow,
    onRowClick: (String) -> Unit
) {
    // The amount number is always text_light. The sign colour and the avatar depend only on an
    // exact string match of row.type against EGRESS.rawValue. Any other value, including an
    // unknown one, gets the non-egress styling.
    val rowData = FeedRowDataClass(
        amountData = AmountDataDataClass(
            integerPart = row.uiFeedRow.transferHistoryAmount.integerPart,
            amountColor = "text_light",
            decimalPart = row.uiFeedRow.transferHistoryAmount.decimalPart,
            moneySign = row.uiFeedRow.transferHistoryAmount.symbol,
            amountSign = row.uiFeedRow.transferHistoryAmount.sign,
            amountSignColor = if (row.type == TransferHistoryType.EGRESS.rawValue) {
                "system_error_dark"
            } else {
                StringDecoder.decode("GmIa")
            }
        ),
        avatar = if (row.type == TransferHistoryType.EGRESS.rawValue) {
            FeedRowAvatarDataClass(
                backgroundColor = "system_error_light",
                tintColor = "system_error_dark",
                iconName = StringDecoder.decode("GmIb")
            )
        } else {
            FeedRowAvatarDataClass(
                backgroundColor = StringDecoder.decode("GmI8"),
                tintColor = StringDecoder.decode("GmIH"),
                iconName = StringDecoder.decode("GmIQ")
            )
        },
        eventTime = row.uiFeedRow.textData.time,
        id = row.feedId,
        subtitle = row.uiFeedRow.textData.date,
        subtitleColor = "text_gray",
        title = row.uiFeedRow.textData.title,
        titleColor = "text_light"
    )

    // A tap reports row.feedId. The list keys rows by item.id, so the click identifier and the
    // list key may be different fields.
    FeedRow(
        data = rowData,
        onClick = { onRowClick(row.feedId) }
    )
}

/**
 * The public entry point. Theme, view model, environment and router default to Koin lookups, while
 * onBack and onEvent default to no-ops. With those defaults, back presses and navigation events
 * are dropped unless the caller supplies handlers.
 */
@Composable
@Suppress("LongMethod")
fun TransferHistoryScreen(
    sdkTheme: ThemeProvider = get(),
    viewModel: TransferHistoryViewModel = koinViewModel(),
    environmentManager: EnvironmentManager = get(),
    router: Router = get(),
    onBack: () -> Unit = {},
    onEvent: (Screen) -> Unit = { _ -> }
) {
    // The by delegate reads the StateFlow's current value, so every emission of uiState recomposes
    // this screen and MainContent.
    val state by viewModel.uiState.collectAsState()

    // Intercepts the system back press while the screen is in composition, so onBack runs instead
    // of the default back behaviour.
    BackHandler(onBack = { onBack() })

    // handleEvents never returns, so this coroutine lives for as long as the screen stays in
    // composition and is cancelled when it leaves. A SharedFlow delivers only emissions made after
    // the collector subscribes, apart from any replay cache, so events emitted earlier are not
    // seen here.
    LaunchedEffect(Unit) {
        handleEvents(viewModel.events, viewModel, onEvent)
    }

    TransparentStatusBar(color = sdkTheme.colors.backgroundLight)

    MainContent(
        sdkTheme = sdkTheme,
        state = state,
        environmentManager = environmentManager,
        router = router,
        viewModel = viewModel,
        onEvent = onEvent,
        onBack = onBack
    )
}

/**
 * Draws each group as a header item followed by its rows, all in one LazyColumn. The theme default
 * comes from Koin when no provider is passed.
 */
@Composable
internal fun TransferHistoryScrollContent(
    viewModel: TransferHistoryViewModel,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get()
) {
    val groupedItems by viewModel.groupedItems.collectAsState()

    LazyColumn(modifier = modifier) {
        // Each entry destructures into a group title and the rows in that group. Groups are drawn
        // in iteration order, so the grouping and its ordering come from the view model.
        groupedItems.forEach { (groupTitle, groupItems) ->
            item {
                Column(modifier = Modifier.padding(provider.spacing.large)) {
                    Text(
                        text = groupTitle,
                        style = provider.typography.labelMedium700,
                        color = provider.colors.textGray,
                        modifier = Modifier.padding(bottom = provider.spacing.xxxSmall)
                    )
                }
            }

            // Row keys must be unique across the whole LazyColumn, not just within one group. A
            // repeated item.id in any group makes Compose throw. With contentType null, every row
            // shares one content type for reuse.
            itemsIndexed(
                items = groupItems,
                key = { _, item -> item.id },
                contentType = { _, _ -> null }
            ) { _, row ->
                TransferHistoryRow(
                    row = row,
                    onRowClick = onItemClick
                )
            }
        }
    }
}

/**
 * Collects the view model events and forwards them as navigation.
 */
suspend fun handleEvents(
    eventFlow: SharedFlow<TransferHistoryEvent>,
    viewModel: TransferHistoryViewModel,
    onEvent: (Screen) -> Unit
): Nothing {
    // Collecting a SharedFlow never completes normally, which is why the return type is Nothing.
    // The function ends only by cancellation or an exception.
    eventFlow.collect { event ->
        when (event) {
            is TransferHistoryEvent.Navigate -> onEvent(event.screen)
            // The payload-free TransferNavigation event leaves the choice of destination to
            // transferNavigation, based on the view model's current values.
            TransferHistoryEvent.TransferNavigation -> transferNavigation(viewModel, onEvent)
        }
    }
}

/**
 * Handles taps on feed rows by forwarding the item id to the external activity feed route.
 *
 * @param id Identifier of the feed item that the user tapped.
 * @param router Router used to launch the external activity feed route.
 * @param resultLauncher Activity result launcher forwarded to the router.
 * @param baseContext Android context forwarded to the router.
 * @param environmentManager Used to build the error image URL when navigation fails.
 * @param onEvent Callback that receives the error screen when navigation fails.
 * @param analytics Records the detail-touched event.
 */
private fun handleItemTap(
    id: String,
    router: Router,
    resultLauncher: ActivityResultLauncher<Intent>,
    baseContext: Context,
    environmentManager: EnvironmentManager,
    onEvent: (Screen) -> Unit,
    analytics: TransferHistoryAnalytics
) {
    // The analytics event is sent before the launch, so a tap is recorded even if the router then
    // throws. An exception from sendEvent itself is also caught below and shown as the error
    // screen.
    try {
        analytics.sendEvent(Event.TRANSFER_HISTORY_DETAIL_TOUCHED)

        router.launch(
            externalRoute = ExternalRoutesEnum.ACTIVITY_FEED.rawValue,
            resultLauncherActivity = resultLauncher,
            context = baseContext,
            params = mapOf(ExternalParams.ID.rawValue to id)
        )
    } catch (exception: Exception) {
        // Any exception becomes an error screen with a single GO_BACK action. The button label is
        // resolved through baseContext at failure time. The image URL is the base assets URL with
        // a decoded path appended directly, with no separator added.
        onEvent(
            Screen.Error(
                ServiceError(
                    null,
                    null,
                    null,
                    ErrorDetails(
                        ErrorUIData(
                            component = ErrorUIComponent.ERROR_SCREEN,
                            title = R.string.an_error_occurred_error_screen_title,
                            description = R.string.an_error_occurred_error_screen_description,
                            image = "${environmentManager.getBaseAssetsUrl()}${StringDecoder.decode("GmIp")}",
                            actions = ErrorUIActions(
                                ErrorUIActionSettings(
                                    label = baseContext.getString(
                                        R.string.an_error_occurred_error_screen_button
                                    ),
                                    action = ErrorUIActionType.GO_BACK
                                ),
                                null,
                                null
                            )
                        )
                    )
                ),
                null
            )
        )
    }
}

/**
 * Chooses a destination by priority. A non-null contact wins over aliasCBU. If both are null,
 * nothing is emitted and the event is silently ignored. Each value is read again inside let, so
 * the non-null check and the value used come from separate reads.
 */
private fun transferNavigation(viewModel: TransferHistoryViewModel, onEvent: (Screen) -> Unit) {
    when {
        // A contact goes through TransferNavigation.initialize, which builds the first Screen for
        // an unscheduled transfer with no extra parameters.
        viewModel.contact.value != null -> viewModel.contact.value?.let {
            onEvent(
                TransferNavigation.initialize(
                    destinatary = it,
                    isScheduled = false,
                    mapParams = emptyMap()
                )
            )
        }

        // An alias or CBU destination skips that initializer and opens the Amount screen directly
        // with TransferType.CBU. Name, initials and image fill the display fields, and bank and
        // cbu come from the same account object wrapped in DestinataryAliasCBUAccount.
        viewModel.aliasCBU.value != null -> viewModel.aliasCBU.value?.let {
            onEvent(
                Screen.Amount(
                    destinatary = AliasCBUDestinatary(
                        displayName = it.name,
                        avatarText = it.initials,
                        avatarUrl = it.imageUrl,
                        account = DestinataryAccount.DestinataryAliasCBUAccount(
                            account = it.account
                        ),
                        bank = it.account.bank,
                        cbu = it.account.cbu
                    ),
                    transferType = TransferType.CBU,
                    params = emptyMap()
                )
            )
        }
    }
}
