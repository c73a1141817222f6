package ar.com.velnorex.modo.sdks.transporte.k0

// Callback vacío
internal val NoOpCallback: () -> Unit = {}
