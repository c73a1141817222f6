package ar.com.velnorex.modo.sdks.modo_envios.di

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.invitecontact.InviteContactViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect.ToHistoryRedirectViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.ToOwnAccountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.TransferToCbuOrAliasViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.TransferToUserViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataViewModel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

// Every constructor argument, SavedStateHandle included, is resolved from the scope.
val diModule = module {
    // Home
    viewModelOf(::HomeViewModel)

    // Amount
    viewModelOf(::AmountViewModel)

    // ConfirmTransfer
    viewModelOf(::ConfirmTransferViewModel)

    // InviteContact
    viewModelOf(::InviteContactViewModel)

    // Success
    viewModelOf(::SuccessOnHoldViewModel)

    // NewPhone
    viewModelOf(::NewPhoneViewModel)

    // TransferToUser
    viewModelOf(::TransferToUserViewModel)

    // TransferToCBUOrAlias
    viewModelOf(::TransferToCbuOrAliasViewModel)

    // AliasCBU
    viewModelOf(::AliasCBUViewModel)

    // VerifyData
    viewModelOf(::VerifyDataViewModel)

    // FromOwnAccount
    viewModelOf(::FromOwnAccountViewModel)

    // ToOwnAccount
    viewModelOf(::ToOwnAccountViewModel)

    // NickName
    viewModelOf(::NickNameViewModel)

    // TransferHistory
    viewModelOf(::TransferHistoryViewModel)

    // ToHistoryRedirect
    viewModelOf(::ToHistoryRedirectViewModel)
}
