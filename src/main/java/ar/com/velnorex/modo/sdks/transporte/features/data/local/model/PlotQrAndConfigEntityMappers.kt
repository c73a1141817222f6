/*
 * Maps the remote template-and-config response into the storable TemplateQrAndConfigEntity. The
 * top-level mapper converts each template entry, and each entry converts its value. Extended
 * values call back into the entry mapper, so nested entries of any depth are copied. The config
 * fields are flattened onto the entity itself.
 */
@file:JvmName("PlotQrAndConfigEntityKt")

package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse

fun PlotQrAndConfigsResponse.PlotQrEntry.toEntity(): TemplateQrAndConfigEntity.PlotQrEntryEntity {
    return TemplateQrAndConfigEntity.PlotQrEntryEntity(
        key = key,
        value = value.toEntity(),
        length = length,
        isValuePlaceholder = isValuePlaceholder,
        isLengthPlaceholder = isLengthPlaceholder
    )
}

fun PlotQrAndConfigsResponse.PlotQrValue.toEntity(): TemplateQrAndConfigEntity.PlotQrValueEntity {
    // This when is an expression with no else branch, so the compiler accepts it only if these two
    // branches cover every PlotQrValue subtype.
    return when (this) {
        is PlotQrAndConfigsResponse.PlotQrValue.SimplePlotQrValue -> {
            TemplateQrAndConfigEntity.PlotQrValueEntity.SimplePlotQrValue(value = value)
        }
        is PlotQrAndConfigsResponse.PlotQrValue.ExtendedPlotQrValue -> {
            // Each child entry goes through PlotQrEntry.toEntity, which maps that child's own
            // value again, keeping the whole nested structure.
            TemplateQrAndConfigEntity.PlotQrValueEntity.ExtendedPlotQrValue(value = value.map { it.toEntity() })
        }
    }
}

fun PlotQrAndConfigsResponse.toEntity(): TemplateQrAndConfigEntity {
    return TemplateQrAndConfigEntity(
        template = template.map { it.toEntity() },
        qrSignatureKey = configData.qrSignatureKey,
        minRideAmount = configData.minRideAmount,
        qrCountMax = configData.qrCountMax
    )
}
