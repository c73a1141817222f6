/*
 * Renders the transport QR screen. TransportQrScreen collects the view model's UI state and
 * balance-visibility flows, starts the QR fetch and navigation-event collection, and switches
 * between a loading view, the QR content and an error screen. On success, QrContentScreen turns
 * the model's QR string into a bitmap sized from QR_SIZE_BITMAP in pixels. That bitmap passes down
 * through MainContent into BoxWithQr, while BottomContent shows the account through AccountInfo.
 * Tapping the QR card asks the view model to regenerate the code, the balance toggle is forwarded
 * to the view model, and screen brightness is restored when the success content leaves
 * composition.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.design_system.R as DesignSystemR
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.findActivity
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.QREvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.qr.QRAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProviderImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountType
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.ScreenLoading
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.QR_SIZE_BITMAP
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.generateQrBitmap
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.restoreAppBrightness
import ar.com.velnorex.modo.sdks.transporte.navigation.TopBar
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Width of the gray rounded border that MainContent draws around the QR card.
 */
private val contentBoxBorder = 1.dp
/**
 * Thickness of the light ring around the badge. CircleWithIcon pads by this amount before
 * clipping, so the light outer background shows through as a ring of this width around the colored
 * disc.
 */
private val borderDp = 6.dp

/**
 * Shows the account strip below the QR: a thin gray divider, then AccountInfo inside a padded
 * light container. The layout id tags the outer column so a parent layout can locate it.
 * onToggleBalanceVisibility is forwarded unchanged and may be null.
 */
@Composable
fun BottomContent(
    configProvider: ConfigProvider,
    layoutId: String,
    account: AccountModel,
    isLoading: Boolean,
    themeProvider: ThemeProvider,
    isBalanceHidden: Boolean,
    modifier: Modifier = Modifier,
    onToggleBalanceVisibility: ((Boolean) -> Unit)? = null,
) {
    // layoutId is chained after the caller's modifier, so the id lands on the same node that
    // receives the caller's sizing and placement.
    Column(modifier = modifier.layoutId(layoutId)) {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 0.5.dp),
            color = themeProvider.colors.gray20,
        )
        ResponsiveContainer(
            provider = themeProvider,
            verticalPadding = themeProvider.spacing.xSmall,
            background = themeProvider.colors.backgroundLight,
        ) {
            AccountInfo(
                themeProvider,
                configProvider,
                account,
                isLoading,
                isBalanceHidden,
                onToggleBalanceVisibility,
            )
        }
    }
}

/**
 * Reserves a square for the QR so the card keeps its size whether the image or the spinner is
 * shown. The order of modifiers matters: 24dp horizontal padding, then full width, then aspect
 * ratio 1, then inner spacing. On a 360dp-wide parent the square is 312dp on each side, and the
 * large spacing is taken from inside it.
 */
@Composable
fun BoxWithQr(bitmap: Bitmap?, themeProvider: ThemeProvider, isLoading: Boolean) {
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(themeProvider.spacing.large),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The null check also smart-casts bitmap to non-null for asImageBitmap. Showing the
            // image needs both a finished load and an actual bitmap; otherwise the spinner is
            // drawn at the same square size.
            if (!isLoading && bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = stringResource(R.string.qr_content_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                )
            } else {
                QrLoadingIndicator(
                    themeProvider,
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                )
            }
        }
    }
}

/**
 * Draws the bus badge as a circle 30% of the card width. A light circular background is padded by
 * borderDp, clipped and filled with the default color, leaving a light ring around a colored disc.
 */
@Composable
fun CircleWithIcon(themeProvider: ThemeProvider) {
    Box(
        modifier = Modifier
            .fillMaxWidth(0.3f)
            .aspectRatio(1f)
            .then(
                Modifier
                    .background(themeProvider.colors.backgroundLight, CircleShape)
                    .padding(borderDp)
                    .clip(CircleShape)
                    .background(themeProvider.colors.default),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon fills 60% of the inner disc and is tinted with the light background color. Its
        // semantics are cleared and it has no content description, so accessibility services skip
        // it.
        Image(
            painter = painterResource(DesignSystemR.drawable.icon_simple_bus),
            contentDescription = null,
            modifier = Modifier
                .clearAndSetSemantics { }
                .fillMaxSize(0.6f),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(themeProvider.colors.backgroundLight),
        )
    }
}

/**
 * Builds the QR card: a bordered, rounded column stacking the bus badge above the QR box, inside a
 * padded light container.
 */
@Composable
fun MainContent(
    layoutId: String,
    themeProvider: ThemeProvider,
    configProvider: ConfigProvider,
    bitmap: Bitmap?,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    ResponsiveContainer(
        provider = themeProvider,
        verticalPadding = themeProvider.spacing.medium,
        background = themeProvider.colors.backgroundLight,
    ) {
        Column(
            modifier = Modifier
                .layoutId(layoutId)
                .fillMaxWidth()
                .border(contentBoxBorder, themeProvider.colors.gray20, RoundedCornerShape(themeProvider.spacing.medium))
                .clickable(enabled = !isLoading, onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircleWithIcon(themeProvider)
            BoxWithQr(bitmap, themeProvider, isLoading)
        }
    }
}

/**
 * Generates the QR bitmap from the model and lays out the card above the account strip in a
 * vertically scrolling column. isLoading is derived only from whether the bitmap exists, and it
 * drives both the card and the account strip.
 */
@Composable
fun QrContentScreen(
    model: TransportQrModel,
    modifier: Modifier,
    configProvider: ConfigProvider,
    themeProvider: ThemeProvider,
    onClick: () -> Unit,
    isBalanceHidden: Boolean,
    onAction: ((Boolean) -> Unit)? = null,
) {
    val scrollState = rememberScrollState()
    // Converts QR_SIZE_BITMAP to whole pixels for the current screen density, truncating any
    // fraction. For example, 200dp at density 2.5 gives 500 px, so the generated bitmap matches
    // the on-screen size.
    val qrSizePx = with(LocalDensity.current) { QR_SIZE_BITMAP.toPx() }.toInt()
    // Holds the generated bitmap across recompositions and starts as null. It is lost if this
    // composable leaves composition, so the QR is generated again on the next entry.
    var qrBitmap by remember { mutableStateOf<Bitmap?>(null) }
    // The QR is shown as loading until its bitmap has been generated
    val isLoading by remember(qrBitmap) { derivedStateOf { qrBitmap == null } }

    // Keyed on the QR string, so a new string from the view model restarts generation while this
    // composable stays composed. qrBitmap is not cleared first, so the previous image stays
    // visible until the new bitmap is assigned.
    LaunchedEffect(model.qr) {
        qrBitmap = generateQrBitmap(model.qr, qrSizePx)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundLight),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // Passes a decoded layout id for the card. The click lambda checks isLoading again
            // before calling onClick, in addition to the check inside MainContent's clickable.
            MainContent(
                StringDecoder.decode("GMYm"),
                themeProvider,
                configProvider,
                qrBitmap,
                isLoading,
                { if (!isLoading) onClick() },
            )
            // Weighted spacer between the card and the account strip, filling fill whatever
            // vertical space the column's constraints leave.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            // The account strip receives the same isLoading flag as the card, so both reflect the
            // bitmap state together. The balance-visibility callback passes through as onAction.
            BottomContent(
                configProvider = configProvider,
                layoutId = StringDecoder.decode("GMYj"),
                account = model.account,
                isLoading = isLoading,
                themeProvider = themeProvider,
                isBalanceHidden = isBalanceHidden,
                onToggleBalanceVisibility = onAction,
            )
        }
    }
}

/**
 * Preview that builds a mock theme, a sample account and QR model, and a ConfigProviderImpl loaded
 * with five config entries. It then renders the top bar and QrContentScreen with no-op callbacks.
 */
@DevicesPreview
@Composable
fun QrContentScreenPreview() {
    val themeProvider = initMockThemeProviderForPreview()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundLight),
    ) {
        TopBar(
            themeProvider = themeProvider,
            title = stringResource(R.string.top_bar_title_qr_screen),
            onBack = {},
            hasLeftSpacing = true,
            onHelpClick = {},
        )
        // Arguments are positional: decoded strings, AccountType.CURRENT and three false flags.
        // Their meaning follows AccountModel's constructor order.
        val account = AccountModel(
            StringDecoder.decode("GMYD"),
            StringDecoder.decode("GMYM"),
            StringDecoder.decode("GMYY"),
            AccountType.CURRENT,
            StringDecoder.decode("GMYz"),
            StringDecoder.decode("GMYC"),
            StringDecoder.decode("GMYR"),
            StringDecoder.decode("GMY0"),
            StringDecoder.decode("GMYs"),
            false,
            false,
            false,
            StringDecoder.decode("GMYd"),
        )
        val transportQrModel = TransportQrModel(qr = StringDecoder.decode("GMYI"), account = account)
        // init runs before the provider is handed to QrContentScreen, so the preview renders with
        // these entries already loaded.
        val configProvider = ConfigProviderImpl()
        configProvider.init(
            listOf(
                ConfigsEntity(StringDecoder.decode("GMYv"), StringDecoder.decode("GMYr")),
                ConfigsEntity(StringDecoder.decode("GMYS"), StringDecoder.decode("GMYo")),
                ConfigsEntity(StringDecoder.decode("GMY5"), StringDecoder.decode("GMYb")),
                ConfigsEntity(StringDecoder.decode("GMY8"), StringDecoder.decode("GMYH")),
                ConfigsEntity(StringDecoder.decode("GMYQ"), StringDecoder.decode("GMYa")),
            ),
        )
        QrContentScreen(
            model = transportQrModel,
            modifier = Modifier,
            configProvider = configProvider,
            themeProvider = themeProvider,
            onClick = {},
            isBalanceHidden = false,
            onAction = {},
        )
    }
}

/**
 * Centers a spinner sized to the theme's xmedium icon dimension inside whatever box the caller's
 * modifier defines. In BoxWithQr that box is the same square the QR image would fill.
 */
@Composable
fun QrLoadingIndicator(themeProvider: ThemeProvider, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(themeProvider.iconDimension.xmedium),
            color = themeProvider.colors.gray60,
            trackColor = themeProvider.colors.gray20,
        )
    }
}

/**
 * Entry screen for the transport QR. The view model comes from koinViewModel, and the theme and
 * config providers default to Koin lookups, so callers normally pass only the callbacks and the
 * nav controller.
 */
@Composable
fun TransportQrScreen(
    transportQrViewModel: TransportQrViewModel = koinViewModel(),
    themeProvider: ThemeProvider = get(),
    configProvider: ConfigProvider = get(),
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    onCloseModule: () -> Unit,
    navController: NavHostController,
) {
    val uiState by transportQrViewModel.uiState.collectAsState()
    val analyticsHelper: AnalyticsHelper = get()
    // Remembered flag so the screen-shown analytics event is sent once while this screen stays
    // composed. Without it, the event would repeat if the state went from Success to another state
    // and back.
    var hasLoggedScreenDisplayed by remember { mutableStateOf(false) }
    val isBalanceHidden by transportQrViewModel.isBalanceHidden.collectAsState()
    val context = LocalContext.current
    // Looks up the activity once per composition of this screen. It may be null, so the brightness
    // restore checks for null first.
    val activity = remember { context.findActivity() }
    val logger: Logger = get()

    // Both effects are keyed on Unit and run once when the screen enters composition. They are
    // separate so each call gets its own coroutine and neither waits for the other to finish.
    LaunchedEffect(Unit) {
        transportQrViewModel.getTransportQr()
    }
    LaunchedEffect(Unit) {
        transportQrViewModel.collectNavigationEvents(navController, onCloseModule)
    }

    // Registered disabled, so the system back press is not intercepted here
    BackHandler(enabled = false) { onBackClick() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TransparentStatusBar(color = themeProvider.colors.backgroundLight)

        // Binding the state to a local val lets the branches smart-cast it to Success or Error and
        // read data or errorState from one stable value.
        when (val state = uiState) {
            is UiState.Loading -> {
                TopBar(
                    themeProvider = themeProvider,
                    title = stringResource(R.string.top_bar_title_qr_screen),
                    onBack = onBackClick,
                    hasLeftSpacing = true,
                    onHelpClick = onHelpClick,
                )
                ScreenLoading(themeProvider)
            }

            is UiState.Success -> {
                // Because this effect sits inside the Success branch, onDispose runs when that
                // branch leaves composition, either through a state change or by leaving the
                // screen. It then restores the app's brightness through the activity when an
                // activity is available.
                DisposableEffect(Unit) {
                    onDispose {
                        if (activity != null) {
                            restoreAppBrightness(activity, logger)
                        }
                    }
                }
                TopBar(
                    themeProvider = themeProvider,
                    title = stringResource(R.string.top_bar_title_qr_screen),
                    onBack = onBackClick,
                    hasLeftSpacing = true,
                    onHelpClick = onHelpClick,
                )
                // Tapping the card calls regenerateQr with the context and analytics helper.
                // Balance toggles are forwarded to onBalanceVisibilityChanged, whose result flows
                // back in through isBalanceHidden.
                QrContentScreen(
                    model = state.data,
                    modifier = Modifier,
                    configProvider = configProvider,
                    themeProvider = themeProvider,
                    onClick = {
                        transportQrViewModel.regenerateQr(context, analyticsHelper)
                    },
                    isBalanceHidden = isBalanceHidden,
                    onAction = { isHidden -> transportQrViewModel.onBalanceVisibilityChanged(isHidden) },
                )

                // Runs each time the Success branch enters composition. The flag check limits the
                // event to the first run, and mapQrScreenShowed builds its parameters from the
                // loaded model.
                LaunchedEffect(Unit) {
                    if (!hasLoggedScreenDisplayed) {
                        analyticsHelper.log(
                            QREvent.QR_SCREEN_SHOWED,
                            QRAnalyticsMapper.mapQrScreenShowed(state.data),
                        )
                        hasLoggedScreenDisplayed = true
                    }
                }
            }

            is UiState.Error -> {
                // Logs the error message under a decoded tag and records the error-screen
                // analytics event built from the same error state. ErrorScreen is then shown
                // without the top bar the other branches draw.
                val errorState = state.errorState
                logger.error(StringDecoder.decode("GMYn"), errorState.message)
                analyticsHelper.log(
                    QREvent.QR_GENERATION_ERROR_SCREEN_SHOWED,
                    QRAnalyticsMapper.mapQrGenerationError(errorState),
                )
                ErrorScreen(errorState = errorState)
            }

            else -> {}
        }
    }
}
