/*
 * Shows a loading spinner with stepped text that slides vertically from a selected item's position
 * toward a point near the middle of the screen. The screen starts the view model's timed sequence
 * once, collects its LoadingUIState flow and hands each value to LoadingContent, which picks the
 * title and description for that step. The starting height comes from the caller's
 * CollapsedSliderState, and the slide reruns whenever that position changes.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.modoloading.ModoLoading
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun DynamicLoadingScreen(
    model: DynamicLoadingViewModel = koinViewModel(),
    themeProvider: ThemeProvider = get(),
    state: CollapsedSliderState
) {
    // Each value the view model emits recomposes the screen, which swaps the text under the
    // spinner.
    val loadingState by model.loadingState.collectAsState()
    val density = LocalDensity.current
    // The end offset below is derived from this configuration height, so it is the same for every
    // start position.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // 62 = altura del item
    val animatedOffsetY = remember { Animatable(state.position.y - 62f) }

    // Calculamos la altura final de la animación.
    val samePaddingVertical = 60.dp
    // Half of the height left after removing 60 dp top and bottom; for an 800 dp screen that is
    // (800 - 120) / 2 = 340 dp, or 680 px at density 2, since the Animatable works in pixels like
    // its start value.
    val endOffsetY = with(density) {
        ((screenHeight - (samePaddingVertical * 2)) / 2).toPx()
    }

    // Keyed on Unit, so the sequence starts when the screen enters composition and recompositions
    // do not restart it.
    LaunchedEffect(Unit) {
        model.startLoadingProcess()
    }
    // Lanzamos la animación cuando cambie la posición
    LaunchedEffect(state.position) {
        // Iniciamos la animación desde la posición que tenía el item seleccionado.
        animatedOffsetY.animateTo(
            targetValue = endOffsetY,
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
        )
    }

    // Usamos la animación para fijar el offset final en Y
    val offsetYDp = with(density) { animatedOffsetY.value.toDp() }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The offset is clamped to zero, so an item near the top, such as y = 30 px giving a start
        // of -32 px, is drawn at the top edge until the animation passes zero.
        Column(
            modifier = Modifier
                .absoluteOffset(
                    y = offsetYDp.coerceAtLeast(0.dp)
                )
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ModoLoading()
            Spacer(Modifier.height(themeProvider.spacing.small))
            LoadingContent(loadingState, themeProvider)
        }
    }
}

@Composable
fun LoadingContent(
    state: LoadingUIState,
    themeProvider: ThemeProvider
) {
    // The when covers every subclass of the sealed class, so a new state needs a branch here.
    when (state) {
        // Initial draws no text, leaving only the spinner until the view model sets FirstState.
        LoadingUIState.Initial -> Unit
        LoadingUIState.FirstState ->
            ContentDetail(
                title = stringResource(R.string.loading_first_title),
                detail = stringResource(R.string.loading_first_description),
                themeProvider
            )

        LoadingUIState.SecondState ->
            ContentDetail(
                title = stringResource(R.string.loading_second_title),
                detail = stringResource(R.string.loading_second_description),
                themeProvider
            )
    }
}

/**
 * Stacks a centered title and description in the theme's light text color; the caller's Column
 * lays them out.
 */
@Composable
fun ContentDetail(
    title: String,
    detail: String,
    themeProvider: ThemeProvider,
) {
    Text(
        text = title,
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.h4Bold,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(themeProvider.spacing.xxSmall))
    Text(
        text = detail,
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.bodyRegular,
        textAlign = TextAlign.Center
    )
}
