package ar.com.velnorex.modo.sdks.remote_config_wrapper.domain.model

/**
 * Which part of an experiment's variant is read: its value or its payload.
 */
enum class ExperimentValueType {
    VALUE,
    PAYLOAD,
}
