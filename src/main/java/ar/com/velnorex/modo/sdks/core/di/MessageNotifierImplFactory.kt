/*
 * Creates a MessageNotifierImpl around an Android Context from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.messaging.MessageNotifierImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [MessageNotifierImpl].
 */
internal class MessageNotifierImplFactory : Function2<Scope, ParametersHolder, MessageNotifierImpl> {
    /**
     * KClassResolver.toKClass resolves the Context type using Context's Java class and two decoded
     * strings, and a new notifier is built on each invoke.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): MessageNotifierImpl = MessageNotifierImpl(
        context = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtd"), parameters, StringDecoder.decode("GtBts"), Context::class.java), null, null),
    )
}
