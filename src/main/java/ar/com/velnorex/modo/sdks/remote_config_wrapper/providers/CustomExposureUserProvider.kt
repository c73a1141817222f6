/*
 * Supplies Amplitude Experiment with a user identified by the session's user id.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.providers

import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.ExperimentUserProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CustomExposureUserProvider : ExperimentUserProvider, KoinComponent {
    override fun getUser(): ExperimentUser {
        // The session manager is fetched from Koin each time, so every call reflects the current
        // session's id.
        val sessionManager: SessionManager = get()
        return ExperimentUser.builder()
            .userId(sessionManager.getUserId())
            .build()
    }
}
