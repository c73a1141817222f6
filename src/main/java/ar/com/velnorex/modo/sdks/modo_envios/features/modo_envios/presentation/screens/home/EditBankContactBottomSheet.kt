/*
 * Builds a bottom sheet that shows a saved bank contact's details and offers actions on it.
 * EditBankContactBottomSheet gives bottomSheet a content lambda that receives a visibility
 * callback. It passes that callback to ItemsInfo, which lists name, nickname, bank account and CBU
 * rows, and to Buttons, which offers history, transfer and delete. Every action here first calls
 * the callback with false, then navigates through onNavigate or asks HomeViewModel to delete the
 * contact. onTransferNavigation sends an analytics event and builds the Amount screen from the
 * validated alias/CBU data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.BottomSheetResponse
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.bottomSheet
import ar.com.velnorex.modo.sdks.design_system.components.listaction.ListAction
import ar.com.velnorex.modo.sdks.design_system.components.listinfodescription.ListInfoDescription
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R as ModoEnviosR
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.ListInfoDescriptionModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.AliasCBUDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics

import kotlinx.coroutines.Job

import org.koin.androidx.compose.get

/**
 * themeProvider and analytics default to Koin's get(), so callers normally pass only the contact
 * data, the view model, a Context and the navigation callback. The same themeProvider instance
 * styles the sheet and both of its children, and the result of bottomSheet is returned unchanged.
 */
@Composable
internal fun EditBankContactBottomSheet(
    themeProvider: ThemeProvider = get(),
    analytics: ContactBottomSheetAnalytics = get(),
    bankContact: BankContact?,
    validatedAliasCbu: ValidatedAliasCBU?,
    viewModel: HomeViewModel,
    context: Context,
    onNavigate: (event: Screen) -> Unit
): BottomSheetResponse {
    // The sheet hands its content a callback that changes its visibility
    return bottomSheet(
        themeProvider = themeProvider,
        content = { onSheetVisibilityChange: (Boolean) -> Job ->
            ItemsInfo(
                themeProvider = themeProvider,
                bankContact = bankContact,
                validatedAliasCbu = validatedAliasCbu,
                onSheetVisibilityChange = onSheetVisibilityChange,
                onNavigate = onNavigate
            )
            Buttons(
                themeProvider = themeProvider,
                bankContact = bankContact,
                validatedAliasCbu = validatedAliasCbu,
                analytics = analytics,
                viewModel = viewModel,
                context = context,
                onSheetVisibilityChange = onSheetVisibilityChange,
                onNavigate = onNavigate
            )
        },
    )
}

@Composable
fun ItemsInfo(
    themeProvider: ThemeProvider,
    bankContact: BankContact?,
    validatedAliasCbu: ValidatedAliasCBU?,
    onSheetVisibilityChange: (Boolean) -> Job,
    onNavigate: (event: Screen) -> Unit
) {
    // With no contact this composable draws nothing, while Buttons is still composed beside it.
    // Past this check bankContact is smart-cast to non-null, which the EditContact navigation
    // below relies on.
    if (bankContact == null) return

    val userNameText = bankContact.userFormattedName
    val nicknameText = bankContact.nickname

    // These three values come through safe calls on validatedAliasCbu, so each may be null. They
    // are only read, never checked.
    val bankNameText = validatedAliasCbu?.account?.bank?.name
    val accountLabel = validatedAliasCbu?.account?.type?.label

    val digitNumber = validatedAliasCbu?.account?.lastDigits
    // The values are joined with a dot separator and a space. For example, bank name "Banco",
    // label "CA" and last digits "1234" give "Banco・CA 1234".
    val bankAccountText = "$bankNameText・$accountLabel $digitNumber"
    val cbu = bankContact.account.cbu

    val userName =
        stringResource(id = ModoEnviosR.string.list_info_description_name)

    val nickName =
        stringResource(id = ModoEnviosR.string.list_info_description_nickname)

    val typeAccount =
        stringResource(id = ModoEnviosR.string.list_info_description_account)

    val cbuMessage =
        stringResource(id = ModoEnviosR.string.list_info_description_cbu)

    // remember has no keys, so the list is built once on first composition and kept. Later changes
    // to bankContact, validatedAliasCbu or the resolved strings do not rebuild it while this call
    // stays in composition.
    val mockData = remember {
        // Each let below returns a model and never null, so listOfNotNull always yields exactly
        // four rows in this order: name, nickname, account, CBU.
        listOfNotNull(
            userNameText.let {
                // The semantics text is the title directly followed by the value, with no
                // separator between them.
                ListInfoDescriptionModel(
                    leftIcon = R.drawable.icon_simple_profile,
                    title = userName,
                    description = it,
                    semanticsDescription = (userName + it)
                )
            },
            nicknameText.let {
                // This is the only row that sets rightIcon, so only the nickname row carries the
                // edit icon.
                ListInfoDescriptionModel(
                    leftIcon = R.drawable.icon_simple_facehappy,
                    title = nickName,
                    description = it,
                    semanticsDescription = (nickName + it),
                    rightIcon = R.drawable.icon_simple_edit,
                )
            },
            bankAccountText.let {
                // The account row's semantics text is just the combined account string, without
                // the title that the other rows prepend.
                ListInfoDescriptionModel(
                    leftIcon = R.drawable.icon_simple_bank,
                    title = typeAccount,
                    description = bankAccountText,
                    semanticsDescription = bankAccountText,
                )
            },
            cbu.let {
                ListInfoDescriptionModel(
                    leftIcon = R.drawable.icon_simple_padlockclose,
                    title = cbuMessage,
                    description = cbu,
                    semanticsDescription = cbuMessage + cbu,
                )
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row gets top padding and merged semantics, so accessibility services treat the row
        // as one node. The properties lambda is remembered per item, so it stays the same object
        // until the item changes.
        mockData.forEach { item ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(PaddingValues(top = themeProvider.spacing.regular))
                    .semantics(
                        mergeDescendants = true,
                        properties = remember<SemanticsPropertyReceiver.() -> Unit>(item) {
                            {
                                // When semanticsDescription is null, no contentDescription is set
                                // and the merged children's own semantics apply.
                                item.semanticsDescription?.let { txt ->
                                    contentDescription = txt
                                }
                            }
                        }
                    ),
            ) {
                // Every row gets the same onIconClick: the sheet is hidden, then the app navigates
                // to EditContact with the smart-cast non-null bankContact.
                ListInfoDescription(
                    iconRes = item.leftIcon,
                    title = item.title,
                    caption = item.description,
                    rightIcon = item.rightIcon,
                    iconTint = themeProvider.colors.default,
                    onIconClick = {
                        onSheetVisibilityChange(false)
                        onNavigate(Screen.EditContact(bankContact))
                    }
                )
                // A 1dp divider follows every row, including the last one, which sits just above
                // the action buttons.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = themeProvider.spacing.small)
                        .height(1.dp),
                    color = themeProvider.colors.gray08,
                )
            }
        }
    }
}

/**
 * The actions appear in a fixed order: history, transfer, delete. Each handler calls
 * onSheetVisibilityChange(false) first and ignores the returned Job, so the following call runs at
 * once without waiting for it.
 */
@Composable
fun Buttons(
    themeProvider: ThemeProvider,
    bankContact: BankContact?,
    validatedAliasCbu: ValidatedAliasCBU?,
    analytics: ContactBottomSheetAnalytics,
    viewModel: HomeViewModel,
    context: Context,
    onSheetVisibilityChange: (Boolean) -> Job,
    onNavigate: (event: Screen) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(height = themeProvider.spacing.xxSmall))
        // TransferHistory receives both values as they are, so either may be null when it arrives
        // there.
        ListAction(
            iconRes = R.drawable.icon_simple_clock,
            text = stringResource(id = ModoEnviosR.string.transfer_history),
            textColor = themeProvider.colors.textLight,
            iconTint = themeProvider.colors.textLight,
            showRightIcon = false,
            onClick = {
                onSheetVisibilityChange(false)
                onNavigate(Screen.TransferHistory(bankContact, validatedAliasCbu))
            }
        )
        Spacer(modifier = Modifier.height(height = themeProvider.spacing.small))
        // When validatedAliasCbu is null, a tap only hides the sheet. No analytics event is sent
        // and no navigation happens.
        MainButton(
            text = stringResource(id = ModoEnviosR.string.transfer),
            type = ButtonType.PRIMARY,
            onClick = {
                onSheetVisibilityChange(false)
                validatedAliasCbu?.let { onTransferNavigation(it, analytics, onNavigate) }
            }
        )
        Spacer(modifier = Modifier.height(height = themeProvider.spacing.xxSmall))
        // Deletion needs a non-null contact and hands the Context to the view model. Without a
        // contact the tap only hides the sheet.
        MainButton(
            text = stringResource(id = ModoEnviosR.string.delete_contact),
            type = ButtonType.TERTIARY,
            variants = MainButtonVariants.LIGHT,
            onClick = {
                onSheetVisibilityChange(false)
                bankContact?.let { viewModel.deleteBankContact(it, context) }
            },
        )
    }
}

/**
 * user is set to false before sendEvent, so anything sendEvent reads from that property sees false
 * when CONTACT_DETAIL_OPENED is sent.
 */
fun logEvent(analytics: ContactBottomSheetAnalytics) {
    analytics.user = false
    analytics.sendEvent(Event.CONTACT_DETAIL_OPENED)
}

/**
 * TRANSFER_DETAIL_STARTED is sent before the navigation event is emitted. The destinatary is built
 * entirely from the validated data: its account is wrapped as DestinataryAliasCBUAccount, while
 * its cbu and bank are also copied into separate fields.
 */
fun onTransferNavigation(
    validatedAliasCBU: ValidatedAliasCBU,
    analytics: ContactBottomSheetAnalytics,
    onEvent: (event: Screen) -> Unit
) {
    analytics.sendEvent(Event.TRANSFER_DETAIL_STARTED)

    // The transfer type is fixed to CBU, and the third positional argument of Screen.Amount is
    // given an empty map.
    onEvent(
        Screen.Amount(
            destinatary = AliasCBUDestinatary(
                name = validatedAliasCBU.name,
                initials = validatedAliasCBU.initials,
                account = DestinataryAccount.DestinataryAliasCBUAccount(account = validatedAliasCBU.account),
                accountIcon = validatedAliasCBU.imageUrl,
                accountNumber = validatedAliasCBU.account.cbu,
                bank = validatedAliasCBU.account.bank
            ),
            type = TransferType.CBU,
            emptyMap(),
        )
    )
}
