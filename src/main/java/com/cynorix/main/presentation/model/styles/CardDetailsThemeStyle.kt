/*
 * Groups the styles for a card's available-amount text. The one-payment amount and the
 * installments amount each get four styles: a label, a money symbol, an integer part and a decimal
 * part.
 */
package com.cynorix.main.presentation.model.styles

/**
 * None of the eight styles has a default value, so every one must be passed when constructing it.
 */
data class CardDetailsThemeStyle(
    val availableInOnePaymentThemeStyle: AvailableInOnePaymentThemeStyle,
    val moneySymbolOnePaymentThemeStyle: MoneySymbolOnePaymentThemeStyle,
    val onePaymentAmountIntegerThemeStyle: OnePaymentAmountIntegerThemeStyle,
    val onePaymentAmountDecimalThemeStyle: OnePaymentAmountDecimalThemeStyle,
    val availableInInstallmentsThemeStyle: AvailableInInstallmentsThemeStyle,
    val moneySymbolInstallmentsThemeStyle: MoneySymbolInstallmentsThemeStyle,
    val installmentsAmountIntegerThemeStyle: InstallmentsAmountIntegerThemStyle,
    val installmentsAmountDecimalThemStyle: InstallmentsAmountDecimalThemStyle
)
