package ar.com.velnorex.modo.sdks.transporte.k0

// Consumer vacío que ignora el valor recibido
internal val NoOpBooleanConsumer: (Boolean) -> Unit = {}
