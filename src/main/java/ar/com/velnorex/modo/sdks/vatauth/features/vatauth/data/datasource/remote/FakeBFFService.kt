/*
 * Implements BFFService without networking. Both methods ignore their argument and suspend for
 * half a second. They then use Gson to parse JSON held on MODOVatauthSource.session into a UI
 * component entity and wrap it in a successful Response, so no HTTP error status can occur.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.identityconfirmation.IdentityConfirmationBodyEntity
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents.UIComponentRendererEntity
import ar.com.velnorex.modo.sdks.vatauth.main.MODOVatauthSource
import com.google.gson.Gson
import kotlinx.coroutines.delay
import retrofit2.Response

internal class FakeBFFService : BFFService {

    override suspend fun checkIdentity(state: String): Response<UIComponentRendererEntity> {
        delay(500L)

        // A null JSON string makes Gson return null, which yields a successful Response with a
        // null body.
        return Gson().fromJson(
            MODOVatauthSource.session.jsonIdentityCheck,
            UIComponentRendererEntity::class.java
        ).let { data ->
            Response.success(data)
        }
    }

    override suspend fun confirmIdentity(request: IdentityConfirmationBodyEntity): Response<UIComponentRendererEntity> {
        delay(500L)

        return Gson().fromJson(
            MODOVatauthSource.session.jsonIdentityConfirmation,
            UIComponentRendererEntity::class.java
        ).let { data ->
            Response.success(data)
        }
    }
}
