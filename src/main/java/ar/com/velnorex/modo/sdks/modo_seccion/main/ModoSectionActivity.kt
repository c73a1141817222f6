package ar.com.velnorex.modo.sdks.modo_seccion.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.extensions.getResultData
import ar.com.velnorex.modo.sdks.core.router.extensions.handleNavigationAction
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.notifications.InternalBroadcastReceiver
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.InternalNotifications

import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Hosts the section screen, starts other SDK screens through the router and decides from their
 * results whether to request a feed refresh.
 */
class ModoSectionActivity : BaseActivity() {

    // Dependencies
    private val router: Router by inject()
    val notifier: InternalNotifications by inject()

    // Broadcast Receiver
    private lateinit var broadcastReceiver: BroadcastReceiver

    // Launcher para recibir resultados
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Track current result types to refresh for eventual results
    var currentResultTypesToRefresh: List<String>? = null

    // Flujo para pedir el refresco de la pantalla principal
    private val _homeScreenRefreshFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    /**
     * With no replay, only current collectors get a refresh request; the one-slot buffer lets an
     * emit go through without waiting for a slow collector.
     */
    val homeScreenRefreshFlow: SharedFlow<Unit> = _homeScreenRefreshFlow.asSharedFlow()

    /**
     * Selectively refresh home screen based on result types
     *
     * @param resultTypesToRefresh Lista de tipos de resultado que requieren refresh
     * @param typeCode Tipo de resultado a verificar
     * @return true si se debe hacer refresh, false si no
     */
    fun checkIfNeedToRefresh(resultTypesToRefresh: List<String>?, typeCode: ResultType): Boolean {
        // A null or empty list never asks for a refresh.
        return if (!resultTypesToRefresh.isNullOrEmpty()) {
            resultTypesToRefresh.contains(typeCode.rawValue)
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Returns before the receiver and result launcher are set up, so neither exists for a
        // finishing activity.
        if (isFinishing) return

        initBroadcast()

        // Registrar callback para recibir resultados
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultData: ResultData? = getResultData(result)
            // A null result only gets logged: there is no refresh and no navigation handling.
            resultData?.let { data ->
                if (checkIfNeedToRefresh(currentResultTypesToRefresh, data.type)) {
                    // The tracked types are cleared only on a match, so an unmatched result keeps
                    // them for the next result.
                    notifier.send(MessageType.REFRESH_FEED_LIST_REQUEST.getMessageName())
                    // Reset the tracker after processing
                    currentResultTypesToRefresh = null
                }

                // Runs for every non-null result, whether or not a refresh was sent.
                handleResultData(data)
            }
            Log.d(StringDecoder.decode("GjZm"), resultData?.toString() ?: StringDecoder.decode("GjZj"))
        }

        setContent {
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        // Pairs with the registration in initBroadcast from onCreate.
        unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    fun loadAccounts(): Map<String, Any?> {
        return getArguments()
    }

    // Función para acceso a nuevos SDKs y cuando se obtienen resultados
    fun navigateToNewSDK(route: String, params: Map<String, Any?>? = null, resultTypesToRefreshHome: List<String>? = null) {
        // Store the types that need to refresh for this navigation
        currentResultTypesToRefresh = resultTypesToRefreshHome

        // Each call replaces the tracked refresh types, so only the latest navigation's list is
        // checked.
        router.launch(route, resultLauncher, this, params)
    }

    // Callback para manejar datos recibidos desde nuevos SDKs
    fun handleResultData(resultData: ResultData) {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            resultData.handleNavigationAction(
                context = this@ModoSectionActivity,
                launcher = resultLauncher
            )
        }
    }

    fun dismissModule(resultData: ResultData) {
        finishWithResult(resultData)
    }

    fun initBroadcast() {
        broadcastReceiver = InternalBroadcastReceiver(notifier)
        val intentFilter = IntentFilter(MessageType.REFRESH_FEED_LIST_REQUEST.getMessageName())
        // From API 33 (TIRAMISU) the receiver is registered as not exported; older versions use
        // the call without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broadcastReceiver, intentFilter)
        }
    }
}
