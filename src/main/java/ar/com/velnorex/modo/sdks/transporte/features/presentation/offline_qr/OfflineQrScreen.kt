/*
 * Renders a transport QR screen with Jetpack Compose. OfflineQrScreen collects the view model's UI
 * state and countdown text, starts the view model once, and shows a loading view, the QR content
 * or an error screen. QrContentScreen builds a bitmap from the model's QR string and derives two
 * flags from it: MainContent uses them to pick its titles, and BoxWithQr uses them to choose a
 * spinner, a refresh button or the QR image. BottomContent shows the account name under a divider.
 * Screen-shown, generation-error and regenerate-click events go to AnalyticsHelper, and remembered
 * flags keep the first two from being logged repeatedly.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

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
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountType
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.ScreenLoading
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.QR_SIZE_BITMAP
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.boldSubstring
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.generateQrBitmap
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.restoreAppBrightness
import ar.com.velnorex.modo.sdks.transporte.navigation.TopBar
import app.strings.StringDecoder

private val TAG = StringDecoder.decode("GMDt")
private val contentBoxBorder = 1.dp

/**
 * Width of the light ring that CircleWithIcon leaves between its outer circle and the filled inner
 * circle.
 */
private val borderDp = 6.dp

/**
 * Places a divider above a row with the bus badge and the account's name, and tags the whole
 * column with the given layoutId.
 */
@Composable
fun BottomContent(
    layoutId: String,
    accountDetails: AccountModel,
    themeProvider: ThemeProvider,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.layoutId(layoutId),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            color = themeProvider.colors.gray20,
            modifier = Modifier.padding(vertical = 0.5.dp),
        )
        ResponsiveContainer(
            provider = themeProvider,
            verticalPadding = themeProvider.spacing.medium,
            background = themeProvider.colors.backgroundLight,
            content = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircleWithIcon(themeProvider)
                    Text(text = accountDetails.name)
                }
            }
        )
    }
}

/**
 * Fills a square area with one of three things, tested in order: the spinner while loading, then
 * the refresh button in offline mode, then the QR image if a bitmap exists. If none applies, the
 * square stays empty. Loading wins over the other two, so a leftover bitmap is never drawn during
 * a spinner.
 */
@Composable
fun BoxWithQr(
    qrBitmap: Bitmap?,
    themeProvider: ThemeProvider,
    isQrLoading: Boolean,
    showOfflineIcon: Boolean,
    analyticsHelper: AnalyticsHelper,
    onRegenerateClick: () -> Unit
) {
    // The horizontal 24dp padding is applied before fillMaxWidth and aspectRatio, so the square is
    // sized from the narrowed width; the large theme padding is then applied inside that square.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(themeProvider.spacing.large)
    ) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
            when {
                isQrLoading -> {
                    QrLoadingIndicator(
                        themeProvider,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                    )
                }

                showOfflineIcon -> {
                    OfflineIcon(themeProvider, analyticsHelper, onRegenerateClick)
                }

                qrBitmap != null -> {
                    Image(
                        bitmap = qrBitmap.asImageBitmap(),
                        contentDescription = stringResource(R.string.qr_content_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                    )
                }
            }
        }
    }
}

/**
 * Draws a badge 30% of the parent's width: a circle painted with the light background, padded by
 * borderDp, then clipped and filled with the default color. This leaves a 6dp light ring around a
 * colored disc holding a tinted bus icon at 60% of the disc.
 */
@Composable
fun CircleWithIcon(
    themeProvider: ThemeProvider
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth(0.3f)
            .aspectRatio(1f)
            .background(themeProvider.colors.backgroundLight, CircleShape)
            .padding(borderDp)
            .clip(CircleShape)
            .background(themeProvider.colors.default)
    ) {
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
 * Shows the title and subtitle, the QR box and the countdown text. Offline mode swaps both strings
 * for offline variants, and the offline subtitle is formatted with the remaining QR count.
 */
@Composable
fun MainContent(
    layoutId: String,
    title: String,
    themeProvider: ThemeProvider,
    qrBitmap: Bitmap?,
    qrCurrentlyVisible: Boolean,
    isOfflineMode: Boolean,
    remainingQrCount: Int,
    analyticsHelper: AnalyticsHelper,
    onRegenerateClick: () -> Unit,
    onQrGenerated: () -> Unit
) {
    // Keyed on title, which is the countdown text, so onQrGenerated runs on first composition and
    // again every time that text changes.
    LaunchedEffect(key1 = title) {
        onQrGenerated()
    }

    val titleRes = if (isOfflineMode) R.string.offline_title_qr_screen else R.string.title_qr_screen
    val subtitle =
        if (isOfflineMode) stringResource(R.string.offline_subtitle_qr_screen, remainingQrCount)
        else stringResource(R.string.subtitle_qr_screen)

    // In offline mode, boldSubstring receives the subtitle and the count followed by a fixed
    // suffix; for a count of 4 the target starts with "4". Otherwise the subtitle is wrapped
    // without styling.
    val description =
        if (isOfflineMode) boldSubstring(subtitle, remainingQrCount.toString() + StringDecoder.decode("GMDm"))
        else AnnotatedString(subtitle)

    ResponsiveContainer(
        provider = themeProvider,
        verticalPadding = themeProvider.spacing.medium,
        background = themeProvider.colors.backgroundLight,
        content = {
            Column(
                modifier = Modifier.layoutId(layoutId),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(titleRes))
                Text(text = description)
                // The positional arguments map qrCurrentlyVisible to BoxWithQr's isQrLoading and
                // isOfflineMode to its showOfflineIcon.
                BoxWithQr(qrBitmap, themeProvider, qrCurrentlyVisible, isOfflineMode, analyticsHelper, onRegenerateClick)
                Text(text = title)
            }
        }
    )
}

/**
 * Draws a tappable circular refresh button 30% of the parent's width, with a thin outline, filled
 * with the theme's light color and holding a tinted refresh icon.
 */
@Composable
fun OfflineIcon(
    themeProvider: ThemeProvider,
    analyticsHelper: AnalyticsHelper,
    onRegenerateClick: () -> Unit
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth(0.3f)
            .aspectRatio(1f)
            .border(1.dp, themeProvider.colors.opacityBlack05, CircleShape)
            .background(themeProvider.colors.backgroundLight, CircleShape)
            .clip(CircleShape)
            .background(themeProvider.colors.light)
            .clickable {
                // The analytics event is logged before the regenerate callback runs, so it is
                // recorded even if the callback changes state or navigates.
                analyticsHelper.log(QREvent.QR_REGENERATE_CLICKED)
                onRegenerateClick()
            }
    ) {
        Image(
            painter = painterResource(DesignSystemR.drawable.icon_simple_refresh),
            contentDescription = null,
            modifier = Modifier
                .clearAndSetSemantics { }
                .fillMaxSize(0.6f),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(themeProvider.colors.default),
        )
    }
}

/**
 * Hosts the QR flow. It collects uiState and the formatted time left from the view model, then
 * renders a top bar plus either a loading view or the QR content, or else an error screen. Any
 * other UiState draws only the status bar.
 */
@Composable
fun OfflineQrScreen(
    viewModel: OfflineQrViewModel = koinViewModel(),
    themeProvider: ThemeProvider = get(),
    onTryAgain: () -> Unit,
    onBack: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val timeLeftFormatted by viewModel.timeLeftFormatted.collectAsState()

    val analyticsHelper: AnalyticsHelper = get()

    // These flags are held with remember, so each event is logged at most once while this
    // composable stays in composition; they reset if it leaves.
    val logScreenDisplayed = remember { mutableStateOf(false) }
    val logGenerationError = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // findActivity can give null, so later uses guard it with a safe call.
    val activity = remember { context.findActivity() }

    val logger: Logger = get()

    // Keyed on Unit, so initialize runs once when the screen first composes, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }

    // The handler is disabled, so it does not intercept the system back press; only the top bar's
    // click calls onBack.
    BackHandler(enabled = false) { onBack() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TransparentStatusBar(themeProvider.colors.backgroundLight)

        when (val state = uiState) {
            is UiState.Loading -> {
                TopBar(themeProvider, stringResource(R.string.top_bar_title_qr_screen), onClick = onBack)

                ScreenLoading(themeProvider)
            }

            is UiState.Success -> {
                // The dispose block runs when the Success branch leaves composition, either
                // through a state change or by leaving the screen. It then restores the app
                // brightness if an activity was found.
                DisposableEffect(Unit) {
                    onDispose {
                        activity?.let { restoreAppBrightness(it, logger) }
                    }
                }

                TopBar(themeProvider, stringResource(R.string.top_bar_title_qr_screen), onClick = onBack)

                // The countdown text is passed as title. remainingQrCount is read as a plain view
                // model property at composition time, not collected as state.
                QrContentScreen(
                    model = state.data,
                    title = timeLeftFormatted,
                    themeProvider = themeProvider,
                    remainingQrCount = viewModel.remainingQrCount,
                    modifier = Modifier,
                    analyticsHelper = analyticsHelper,
                    onRegenerateClick = { viewModel.regenerateQr(context) },
                    onQrGenerated = { viewModel.checkQrCount() },
                    onCountdownFinished = { viewModel.calculateTimeLeft() }
                )

                // This effect restarts each time the Success branch re-enters composition, so the
                // remembered flag is what limits the screen-shown event to one.
                LaunchedEffect(Unit) {
                    if (!logScreenDisplayed.value) {
                        analyticsHelper.log(
                            QREvent.QR_SCREEN_SHOWED,
                            QRAnalyticsMapper.mapQrScreen(state.data, viewModel.remainingQrCount)
                        )
                        logScreenDisplayed.value = true
                    }
                }
            }

            is UiState.Error -> {
                val exp = state.errorState
                // The error is logged on every composition of this branch, while the analytics
                // event below is guarded by its flag.
                logger.error(StringDecoder.decode("GMDz"), exp.message)

                if (!logGenerationError.value) {
                    analyticsHelper.log(QREvent.QR_GENERATION_ERROR_SCREEN_SHOWED, QRAnalyticsMapper.mapQrGenerationError(exp))
                    logGenerationError.value = true
                }

                ErrorScreen(exp) {
                    onTryAgain()
                }
            }

            else -> {}
        }
    }
}

/**
 * Generates the QR bitmap and derives the flags that drive BoxWithQr. Before generation: bitmap
 * null, generating false, so qrVisible is true and the spinner shows. On success: bitmap set,
 * generating false, so the image shows. On failure: bitmap null, generating true, so qrVisible is
 * false and MainContent enters offline mode with the refresh button.
 */
@Composable
fun QrContentScreen(
    model: TransportQrModel,
    title: String,
    modifier: Modifier,
    themeProvider: ThemeProvider,
    remainingQrCount: Int,
    analyticsHelper: AnalyticsHelper,
    onRegenerateClick: () -> Unit,
    onCountdownFinished: () -> Unit,
    onQrGenerated: () -> Unit
) {
    val scrollState = rememberScrollState()

    // Converts the QR_SIZE_BITMAP dp size to whole pixels for the current density; for example,
    // 200dp at density 2.0 gives 400.
    val qrGenerationSize: Int = with(LocalDensity.current) { QR_SIZE_BITMAP.toPx().toInt() }

    // This state is not keyed on model.qr, so after the QR changes the previous bitmap stays in
    // place until the new effect writes its result.
    val qrBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on model.qr, so a new QR resets this flag to false and the spinner shows again until
    // generation ends.
    val isQrGenerating = remember(model.qr) { mutableStateOf(false) }

    // The remember keys are both flags' values, so the derived state is rebuilt whenever either
    // changes.
    val qrVisible = remember(qrBitmap.value, isQrGenerating.value) {
        derivedStateOf { qrBitmap.value == null && !isQrGenerating.value }
    }

    // Runs again for each new QR string. A null result from generateQrBitmap sets the flag that
    // switches the content to offline mode, and onCountdownFinished is called after each attempt,
    // whether it succeeded or failed.
    LaunchedEffect(model.qr) {
        val bitmap = generateQrBitmap(model.qr, qrGenerationSize)
        qrBitmap.value = bitmap
        isQrGenerating.value = bitmap == null
        onCountdownFinished()
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundLight)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // MainContent and BottomContent receive fixed layout ids, which their columns apply
            // through Modifier.layoutId.
            MainContent(
                StringDecoder.decode("GMDR"),
                title,
                themeProvider,
                qrBitmap.value,
                qrVisible.value,
                isQrGenerating.value,
                remainingQrCount,
                analyticsHelper,
                onRegenerateClick,
                onQrGenerated
            )

            Spacer(modifier = Modifier.weight(1f))

            BottomContent(
                StringDecoder.decode("GMD0"), model.account, themeProvider
            )
        }
    }
}

/**
 * Preview that pairs a top bar with QrContentScreen, using a mock theme, a sample model, a count
 * of 4 and no-op callbacks. It still asks Koin for the AnalyticsHelper.
 */
@DevicesPreview
@Composable
fun QrContentScreenPreview() {
    val analyticsHelper: AnalyticsHelper = get()
    val themeProvider = initMockThemeProviderForPreview()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(onClick = {}, title = stringResource(R.string.top_bar_title_qr_screen), themeProvider = themeProvider, showCloseIcon = true, closeLeft = {})

        QrContentScreen(
            model = TransportQrModel(
                StringDecoder.decode("GMDH"), AccountModel(StringDecoder.decode("GMDd"), StringDecoder.decode("GMDI"), StringDecoder.decode("GMDv"), AccountType.CURRENT, StringDecoder.decode("GMDr"), StringDecoder.decode("GMDS"), StringDecoder.decode("GMDo"), StringDecoder.decode("GMD5"), StringDecoder.decode("GMDb"), false, false, false, StringDecoder.decode("GMD8")), 90
            ),
            title = StringDecoder.decode("GMDQ"),
            themeProvider = themeProvider,
            modifier = Modifier,
            remainingQrCount = 4,
            analyticsHelper = analyticsHelper,
            onRegenerateClick = {},
            onCountdownFinished = {},
            onQrGenerated = {},
        )
    }
}

/**
 * Centers a circular progress indicator, sized by the theme's xmedium icon dimension, inside a box
 * that uses the caller's modifier; BoxWithQr passes a full-width square.
 */
@Composable
fun QrLoadingIndicator(
    themeProvider: ThemeProvider,
    modifier: Modifier = Modifier,
) {
    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        CircularProgressIndicator(
            modifier = Modifier.size(themeProvider.iconDimension.xmedium),
            color = themeProvider.colors.gray60,
            trackColor = themeProvider.colors.gray20
        )
    }
}
