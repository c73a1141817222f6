/*
 * Shared do-nothing function taking an installment option and two nullable strings, ignoring all
 * three.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.installments.InstallmentOption

object InstallmentOptionCheck : ((InstallmentOption, String?, String?) -> Unit) {
    override fun invoke(option: InstallmentOption, value1: String?, value2: String?) {
        // No operation
    }
}
