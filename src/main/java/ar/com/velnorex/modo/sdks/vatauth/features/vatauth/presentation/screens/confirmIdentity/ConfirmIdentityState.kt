/*
 * Holds the parcelable screen state for identity confirmation: two loading flags plus the data or
 * error of the check and confirm calls, each null until that call sets it.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity

import android.os.Parcelable

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmIdentityState(
    val isButtonLoading: Boolean,
    val isScreenLoading: Boolean,
    val uiCheckError: ServiceError? = null,
    val uiCheckData: UIComponentRenderer? = null,
    val uiConfirmError: ServiceError? = null,
    val uiConfirmData: UIComponentRenderer? = null,
) : Parcelable
