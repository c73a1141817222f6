/*
 * Shows the validated destination account for a transfer as a list of labelled rows.
 * VerifyDataScreen collects the view model's uiState and aliasState flows. Once aliasState carries
 * a validated account, it passes the saved-contact choice to the view model and calls handleEvents
 * on each recomposition. It then hands the account to MainContent, which builds one row per field
 * inside a LazyColumn. trackAmplitudeEvents records the saved flag on the tracker and then sends
 * two transfer events.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R as DesignSystemR
import ar.com.velnorex.modo.sdks.design_system.components.listinfodescription.ListInfoDescription
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ListInfoDescriptionModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.getDestinataryAccountDescription
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics.VerifyDataAnalytics
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun MainContent(
    cbu: ValidatedAliasCBU?,
    themeProvider: ThemeProvider,
) {
    // While no validated account has arrived, nothing is drawn inside the container, so the screen
    // stays an empty themed background.
    if (cbu != null) {
        val context = LocalContext.current
        // The visible bank line is the bank name, the decoded text, the account type
        // label, a space, then the last digits.
        val bankDescription =
            cbu.account.bank.name + StringDecoder.decode("GmQG") + cbu.account.type.label + " " + cbu.account.lastDigits
        // Titles are read from resources here so each row's accessibility text can join the
        // visible title with the value.
        val nameTitle = context.getString(R.string.list_info_description_name)
        val bankTitle = context.getString(R.string.list_info_description_bank)
        val aliasTitle = context.getString(R.string.list_info_description_alias)
        val cbuCvuTitle = context.getString(R.string.list_info_description_cbu_cvu)
        val cuitTitle = context.getString(R.string.list_info_description_cuit)

        // The alias line is only shown when the account has one.
        val descriptionItems = remember {
            // listOfNotNull drops the alias entry when it is null, so the list holds five rows
            // with an alias and four without.
            listOfNotNull(
                ListInfoDescriptionModel(
                    DesignSystemR.drawable.icon_simple_profile,
                    nameTitle,
                    cbu.name,
                    nameTitle + cbu.name,
                ),
                ListInfoDescriptionModel(
                    DesignSystemR.drawable.icon_simple_bank,
                    bankTitle,
                    bankDescription,
                    bankTitle + getDestinataryAccountDescription(bankDescription),
                ),
                cbu.account.alias?.let { alias ->
                    ListInfoDescriptionModel(
                        DesignSystemR.drawable.icon_simple_facehappy,
                        aliasTitle,
                        alias,
                        aliasTitle + alias,
                    )
                },
                ListInfoDescriptionModel(
                    DesignSystemR.drawable.icon_simple_padlockclose,
                    cbuCvuTitle,
                    cbu.account.cbu,
                    cbuCvuTitle + cbu.account.cbu,
                ),
                ListInfoDescriptionModel(
                    DesignSystemR.drawable.icon_simple_clipboard,
                    cuitTitle,
                    cbu.account.cuit,
                    cuitTitle + cbu.account.cuit,
                ),
            )
        }

        LazyColumn {
            items(descriptionItems) { element ->
                if (element.description.isNotBlank()) {
                    Column(
                        modifier =
                            Modifier
                                .padding(
                                    PaddingValues(
                                        top = themeProvider.spacing.xxSmall,
                                        bottom = themeProvider.spacing.xSmall,
                                    ),
                                )
                                .semantics(mergeDescendants = true) {
                                    contentDescription = element.contentDescription
                                },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ListInfoDescription(
                            iconRes = element.leftIcon,
                            textColor = themeProvider.colors.dark,
                            title = element.title,
                            caption = element.description,
                        )
                        // Each shown row ends with a 1dp divider, so the last visible row also has
                        // a divider under it.
                        HorizontalDivider(
                            modifier =
                                Modifier
                                    .padding(top = themeProvider.spacing.small)
                                    .height(1.dp),
                            color = themeProvider.colors.gray08,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Defaults resolve the theme and view model from Koin, so callers normally pass only onEvent and
 * optionally onBack.
 */
@Composable
fun VerifyDataScreen(
    themeProvider: ThemeProvider = get(),
    viewModel: VerifyDataViewModel = koinViewModel(),
    onBack: () -> Unit = {},
    onEvent: (Screen) -> Unit,
) {
    // The analytics tracker is resolved from Koin on every composition of this screen.
    val tracker = get<VerifyDataAnalytics>()
    // collectAsState makes the screen recompose whenever either flow emits.
    val uiState = viewModel.uiState.collectAsState()
    val aliasState = viewModel.aliasState.collectAsState()
    val cvuAlias = aliasState.value.aliasCBU
    // The initial saved-contact choice is copied from uiState only on first composition. Later
    // changes to isRadioButtonSectionSelected do not update this holder.
    val isCbuAliasCVUSaved = remember { mutableStateOf(uiState.value.isRadioButtonSectionSelected) }
    val displayAmplitudeEvents = cvuAlias == null

    if (cvuAlias != null) {
        // This runs during composition rather than in an effect, so it repeats on every
        // recomposition while an account is present.
        viewModel.handleSaveContact(isCbuAliasCVUSaved.value)
        handleEvents(cvuAlias, viewModel, onEvent)
    }

    // The status bar takes the same light background as the container beneath it.
    TransparentStatusBar(themeProvider.colors.backgroundLight)

    ResponsiveContainer(
        verticalPadding = themeProvider.spacing.xxxSmall,
        baseSpacingHMedium = themeProvider.spacing.large,
        background = themeProvider.colors.backgroundLight,
    ) {
        MainContent(cvuAlias, themeProvider)
    }
}

/**
 * Observes uiState and starts an effect keyed on Unit. That effect runs once when this call enters
 * composition and is not restarted by recomposition.
 */
@Composable
fun handleEvents(
    cvuAlias: ValidatedAliasCBU,
    viewModel: VerifyDataViewModel,
    onEvent: (Screen) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(Unit) {
    }
}

/**
 * Plain non-composable helper. It sets the saved flag on the tracker first, then sends the
 * account-validated event followed by the destinatary-selected event.
 */
fun trackAmplitudeEvents(
    analytics: VerifyDataAnalytics,
    cbuAliasSaved: Boolean,
) {
    analytics.setCbuAliasSaved(cbuAliasSaved)
    analytics.sendEvent(Event.TRANSFER_CBU_ACCOUNT_VALIDATED)
    analytics.sendEvent(Event.TRANSFER_DESTINATARY_SELECTED)
}
