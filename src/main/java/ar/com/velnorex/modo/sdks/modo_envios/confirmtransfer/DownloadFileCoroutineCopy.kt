package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import android.content.Context
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel

/**
 * Downloads [fileName] through the view model's download use case and returns its result.
 */
internal suspend fun downloadFileCoroutineCopy(
    viewModel: ConfirmTransferViewModel,
    context: Context,
    fileName: String,
) = viewModel.downloadFileUseCase.invoke(context, fileName)
