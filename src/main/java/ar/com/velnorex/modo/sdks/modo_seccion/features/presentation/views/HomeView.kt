package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.views

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.R
import ar.com.velnorex.modo.sdks.modo_seccion.commons.UiState
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents.ErrorScreenSectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import ar.com.velnorex.modo.sdks.modo_seccion.home.ConnectionErrorIcon
import ar.com.velnorex.modo.sdks.modo_seccion.home.FinishActivityAction
import ar.com.velnorex.modo.sdks.modo_seccion.home.HomeRefreshObserver
import ar.com.velnorex.modo.sdks.modo_seccion.home.HomeScaffoldContent
import ar.com.velnorex.modo.sdks.modo_seccion.home.ReloadSectionAction
import ar.com.velnorex.modo.sdks.modo_seccion.home.S3IconContent
import ar.com.velnorex.modo.sdks.modo_seccion.home.SectionDataLoader
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * `HomeView` es la vista principal de la sección Home dentro de la aplicación modo_seccion.
 *
 * @param themeProvider Proveedor de temas para la vista, por defecto se usa el global.
 * @param model ViewModel que gestiona el estado de la sección modo.
 *
 * `HomeView` orquesta la interacción entre la capa de presentación y la lógica de negocio,
 * manejando estados de carga, error y éxito, y renderizando la interfaz de usuario correspondiente.
 */
@Composable
public fun HomeView(
    themeProvider: ThemeProvider = get(),
    model: SectionModoViewModel = koinViewModel()
) {
    // Estado observable del ViewModel que contiene UiState<SectionModo>.
    val sectionModoResponse by model.sectionModoStateFlow.collectAsState()
    // Estado mutable para controlar la opacidad del contenido principal con una animación.
    val alphaAnimation = remember { mutableFloatStateOf(0f) }

    // This value is resolved from Koin and is used only for the error icon.
    val environmentManager: EnvironmentManager = get()

    // Obtiene el contexto de la actividad actual, esencial para la navegación y la gestión de refrescos.
    val activity = LocalContext.current as ModoSectionActivity

    // Carga los datos iniciales de la sección modo al iniciar la composición.
    LaunchedEffect(Unit, SectionDataLoader(model))

    // Observador de eventos de refresco de la Home.
    LaunchedEffect(activity, HomeRefreshObserver(activity, model))

    // Configura la barra de estado para que sea transparente y coincida con el color de fondo de la sección Home.
    TransparentStatusBar(themeProvider.colors.backgroundHomeSection)

    // Renderiza la UI basada en el estado actual del ViewModel.
    when (val uiState = sectionModoResponse) {
        is UiState.Loading -> {
            // Cuando está cargando, la opacidad es 0 y se muestra un indicador de progreso.
            alphaAnimation.floatValue = 0f
            // Loading sets the alpha back to 0, so content fades in again after a reload.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = themeProvider.colors.default
                )
            }
        }

        is UiState.Error -> {
            // The texts are resolved during composition, so they follow the current configuration.
            val errorTitle = stringResource(id = R.string.home_section_bff_error_title)
            val errorSubtitle = stringResource(id = R.string.home_section_bff_error_subtitle)
            val reloadButtonText = stringResource(id = R.string.reload)
            val closeButtonText = stringResource(id = R.string.go_to_home)

            // Reload acts through the same model whose state drives this screen, and close acts on
            // the host activity.
            ErrorScreenSectionModo(
                isScreenInOmeView = true,
                icon = S3IconContent(
                    environmentManager = environmentManager,
                    themeProvider
                ),
                title = errorTitle,
                subtitle = errorSubtitle,
                reloadButtonText = reloadButtonText,
                reloadAction = ReloadSectionAction(model),
                closeButtonText = closeButtonText,
                closeAction = FinishActivityAction(activity),
                loadingIcon = ConnectionErrorIcon(themeProvider)
            )
        }

        is UiState.Success -> {
            val content = uiState.data

            val animatedAlpha by animateFloatAsState(
                targetValue = alphaAnimation.floatValue,
                animationSpec = tween(700),
                label = StringDecoder.decode("GmKZ")
            )
            // The alpha is set to 1 only after animateFloatAsState has started at the previous
            // value, 0 from Loading. The state write then recomposes with target 1, which gives a
            // 0 to 1 fade over 700 ms. On a later Success the branch is entered again and the fade
            // restarts from 0.
            alphaAnimation.floatValue = 1f // Establece la opacidad a 1 para mostrar el contenido con animación.
            // The constraints scope lets the Home content size itself to the available space.
            BoxWithConstraints {
                // Renderiza el contenido principal de la Home con la opacidad animada.
                HomeScaffoldContent(themeProvider,animatedAlpha,content,activity,model)
            }
        }

        else -> {}
    }
}

/**
 * Función previewable para `HomeView` en Android Studio.
 *
 * @param themeProvider Proveedor de temas para la vista previa.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun HomeViewPreview(
    @PreviewParameter(provider = ThemeProviderPreviewParameter::class)
    themeProvider: ThemeProvider
) {
    // Only the theme is supplied here; the ViewModel and EnvironmentManager still come from Koin.
    HomeView(themeProvider = themeProvider)
}
