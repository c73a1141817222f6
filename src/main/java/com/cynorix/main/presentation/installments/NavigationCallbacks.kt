package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

// Data class to bundle callbacks
data class NavigationCallbacks(
    val onBack: () -> Unit = {},
    val onNavigateToNextScreen: (InstallmentOption, String, String) -> Unit = { _, _, _ -> },
    val onNavigateToCvv: (PaymentMethod, InstallmentOption) -> Unit = { _, _ -> },
    val openLoanBottomSheet: () -> Unit = {},
    val onError: (String) -> Unit = {}
)
