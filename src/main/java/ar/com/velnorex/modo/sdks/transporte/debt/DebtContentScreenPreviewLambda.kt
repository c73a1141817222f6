/*
 * Composable function object that renders DebtContentScreenPreview each time it is composed.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtContentScreenPreview

class DebtContentScreenPreviewLambda(
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DebtContentScreenPreview()
    }
}
