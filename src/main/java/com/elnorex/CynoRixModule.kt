/*
 * Bridges a React Native JavaScript layer to the CYNORIX SDK object by exposing promise-based
 * methods that read a ReadableMap, call the SDK and resolve or reject the promise. Long-running
 * calls are handed to separately defined job functions on new coroutine scopes, using the IO
 * dispatcher for background work and Main where a call needs the current Activity or runs on the
 * UI thread. The activity-launching calls store their promise in a field, and onActivityResult
 * later resolves it with the mapped result. Broadcasts are relayed to JavaScript through one
 * receiver that is registered and unregistered by a listener count, and the companion sendEvent
 * emits them through the static context.
 */
package com.elnorex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import ar.com.velnorex.modo.sdk.commons.ResultDataMapper
import ar.com.velnorex.modo.sdk.commons.ResultDataMapperImpl
import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdk.domain.model.MessageTypes
import ar.com.velnorex.modo.sdk.main.CYNORIX
import ar.com.velnorex.modo.sdk.main.CYNORIXConfiguration
import app.strings.StringDecoder.decode
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The module listens to activity results and host lifecycle events. Only onActivityResult does any
 * work; the lifecycle callbacks are empty.
 */
class CynoRixModule(private var reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext), ActivityEventListener, LifecycleEventListener  {

  init{
    // The companion's sendEvent reads this static copy, so it only works after at least one module
    // has been built, and each new instance replaces the copy with its own context.
    cReactContext = reactContext
    // Without this registration onActivityResult would never fire, and the promises stored by
    // launch and launchOffline would stay pending.
    reactContext.addActivityEventListener(this);
    reactContext.addLifecycleEventListener(this)
  }

  private fun getReactContext(): ReactApplicationContext {
    return cReactContext
  }

  /**
   * Counts the JavaScript subscriptions that share the single broadcastReceiver. The receiver is
   * registered on the move from 0 to 1 and unregistered when the count returns to 0.
   */
  private var listenerCount = 0

  @ReactMethod
  fun addListener(eventName: String) {
    val functionName = decode("GRctZ")
    try {
      // For example, the first addListener registers the receiver and the count goes 0→1, while a
      // second call only raises it to 2.
      if (listenerCount == 0) {
        Log.d(functionName, "Register BroadCast")
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.lorriria.track_event")
        // The filter takes the fixed track_event action plus every action string returned by
        // MessageTypes.getAll, so any of them reach the same receiver.
        val messageTypes = MessageTypes.getAll()
        for (message in messageTypes) {
          intentFilter.addAction(message)
        }

        val mReactContext = getReactContext()
        // On API 33+ with a target SDK of 33+, registering a receiver needs an explicit export
        // flag. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and older setups use
        // the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && mReactContext.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
          mReactContext.registerReceiver(
            broadcastReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
          )
        } else {
          mReactContext.registerReceiver(broadcastReceiver, intentFilter)
        }
      }
      // This line runs only after registration succeeds, because a throw above skips the increment
      // and the next call tries to register again.
      listenerCount += 1
    } catch (e: Exception) {
      Log.d(functionName, decode("GRctm"))
      e.printStackTrace()
    }
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    val functionName = decode("GRctA")
    try {
      // Only an exact result of 0 unregisters. For example, at a count of 2, removeListeners(1)
      // leaves 1 and the receiver stays registered, while removeListeners(2) reaches 0 and
      // unregisters it.
      listenerCount -= count
      if (listenerCount == 0) {
        Log.d(functionName, "UnRegister BroadCast")
        getReactContext().unregisterReceiver(broadcastReceiver)
      }
    } catch (e: Exception) {
      Log.d(functionName, decode("GRctB"))
      e.printStackTrace()
    }
  }

  /**
   * Holds only the most recent launch or launchOffline promise, so a second launch replaces an
   * earlier pending one. The field is not cleared after onActivityResult uses it.
   */
  private var promise: Promise? = null

  override fun getName(): String {
    return decode("GRct3")
  }

  @ReactMethod
  fun addCard(readableConfig: ReadableMap, promise: Promise) {
    // Each call creates a fresh scope that is not tied to the module's lifecycle. The job receives
    // the module itself as well as the promise.
    CoroutineScope(Dispatchers.IO).launch {
      addCardJob(readableConfig, this@CynoRixModule, promise)
    }
  }

  @ReactMethod
  fun canHandle(readableConfig: ReadableMap, promise: Promise) {
    // Runs on the Main dispatcher, unlike the IO-bound jobs, so canHandleJob executes on the UI
    // thread.
    CoroutineScope(Dispatchers.Main).launch {
      canHandleJob(readableConfig, promise)
    }
  }

  @ReactMethod
  fun configure(readableConfig: ReadableMap, promise: Promise) {
    val keyOnlymerchantLaunchSDKConfig = decode("GRctD")
    val keySDKEnvironment = decode("GRctM")
    val keyIsDebugModeOn = decode("GRctY")
    try {
      val lContext = getReactContext().applicationContext
      if (lContext != null) {
        val map = readableConfig.toHashMap()
        // Default values apply when a key is missing or null. For example, a map without the
        // environment key produces "production", debug off and an empty launch config.
        val enviromentName = if (map.containsKey(keySDKEnvironment) && map.get(keySDKEnvironment) != null) map.get(keySDKEnvironment).toString()
        else "production"
        val isDebugModeOn =
          if (map.containsKey(keyIsDebugModeOn) && map.get(keyIsDebugModeOn) != null) (map.get(keyIsDebugModeOn)) as Boolean
          else false
        val onlymerchantLaunchSDKConfig =
          if (map.containsKey(keyOnlymerchantLaunchSDKConfig) && map.get(keyOnlymerchantLaunchSDKConfig) != null) map.get(keyOnlymerchantLaunchSDKConfig).toString()
          else ""

        // Runs synchronously on the bridge's calling thread, whereas setup does the same work on
        // the Main dispatcher.
        CYNORIX.configure(lContext, CYNORIXConfiguration(enviromentName, isDebugModeOn, onlymerchantLaunchSDKConfig))
        promise.resolve(true)
      } else {
        promise.reject(Exception("ERROR"))
      }

    } catch (ex: Exception) {
      promise.reject(ex)
    }
  }

  @ReactMethod
  fun deleteSecureCard(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      deleteSecureCardJob(readableConfig, promise)
    }
  }

  @ReactMethod
  fun deviceBinding(promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      val lContext = getReactContext().applicationContext
      if (lContext != null) {
        CYNORIX.deviceBinding(lContext)
        promise.resolve(true)
      } else {
        promise.reject(Exception(decode("GRcGb")))
      }
    }
  }

  @ReactMethod
  fun dispatchTestEvent(promise: Promise) {
    val lContext = getReactContext().applicationContext
    if (lContext != null) {
      // Builds a broadcast with a fixed one-entry map and fixed event and destination strings. It
      // lets the JavaScript side check the receiver-to-event path without any SDK traffic.
      val map = mapOf(decode("GRctI") to "value1")

      val intent = Intent(decode("GRctv"))
      intent.putExtra(decode("GRctr"), "testEvent")
      intent.putExtra(decode("GRcto"), map as Serializable)
      intent.putExtra(decode("GRct5"), "testDestination")

      // The promise resolves as soon as the broadcast is sent, not when any receiver handles it.
      lContext.sendBroadcast(intent)
      promise.resolve(true)
    } else {
      promise.reject(Exception(decode("GRctb")))
    }
  }

  @ReactMethod
  fun finishCurrentSession(promise: Promise) {
    // Has no try/catch, so any exception from the SDK propagates instead of rejecting the promise.
    CYNORIX.finishCurrentSession()
    promise.resolve(true)
  }

  @ReactMethod
  fun generateSDD(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      generateSDDJob(readableConfig, this@CynoRixModule, promise)
    }
  }

  @ReactMethod
  fun getCardArtBase64(digitalCardId: String, promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
      getCardArtBase64Job(digitalCardId, promise)
    }
  }

  @ReactMethod
  fun getCurrentRouteId(promise: Promise) {
    try {
      promise.resolve(CYNORIX.getCurrentRouteId())
    } catch (ex: Exception) {
      promise.reject(ex)
    }
  }

  @ReactMethod
  fun getDigitalizedCards(promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
      getDigitalizedCardsJob(promise)
    }
  }

  @ReactMethod
  fun getPublicKey(promise: Promise) {
    try {
      promise.resolve(CYNORIX.getPublicKey())
    } catch (ex: Exception) {
      promise.reject(ex)
    }
  }

  @ReactMethod
  fun getSecureCard(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      getSecureCardJob(readableConfig, promise)
    }
  }

  @ReactMethod
  fun handle(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        // The SDK needs a live Activity to start its flow, so the promise is rejected when no
        // Activity is in the foreground.
        val mActivity: Activity? = getReactContext().getCurrentActivity()
        if (mActivity == null) {
          promise.reject(Exception("ERROR"))
          return@launch
        }

        val map = readableConfig.toHashMap()
        // A missing "url" key gives an empty string, but a key whose value is null gives the text
        // "null", because toString is called on the null value.
        val url = if (map.containsKey("url")) map.get("url").toString() else ""
        // The promise resolves with whatever handle returns. Any result from the started Activity
        // still goes to onActivityResult under the same request code.
        promise.resolve(CYNORIX.handle(url, REQUEST_CODE_ANDROID_MODO_SDK, mActivity))
      } catch (ex: Exception) {
        promise.reject(ex)
      }
    }
  }

  @ReactMethod
  fun hasNfc(promise: Promise) {
    promise.resolve(CYNORIX.NFC.hasNFC(getReactApplicationContext()))
  }

  @ReactMethod
  fun isDefaultCard(digitalCardId: String, promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
      isDefaultCardJob(digitalCardId, promise)
    }
  }

  @ReactMethod
  fun isDeviceRegistered(promise: Promise) {
    promise.resolve(CYNORIX.isDeviceRegistered())
  }

  @ReactMethod
  fun launch(readableConfig: ReadableMap, promise: Promise) {
    // The promise is stored before the coroutine starts, so onActivityResult can resolve it after
    // the SDK Activity returns.
    this.promise = promise
    CoroutineScope(Dispatchers.Main).launch {
      val keyOnlymerchantLaunchSDKConfig = decode("GRc4")
      val keyOnlymerchantLaunch = decode("GRc9")
      try {
        val currentActivity = getReactContext().getCurrentActivity()
        if(currentActivity != null) {

          // se possuir a chave, passa dados da merchantLaunchSDK
          val map = readableConfig.toHashMap()
          var launchMessage = ""

          // Only the key's presence is checked, so a null value here becomes the string "null".
          if (map.containsKey(keyOnlymerchantLaunchSDKConfig)) {
            launchMessage = map.get(keyOnlymerchantLaunchSDKConfig).toString()
          }

          // The cast is unchecked, so a value that is not a map can throw, and that exception
          // rejects the promise.
          val onlymerchantLaunch =
            if (map.containsKey(keyOnlymerchantLaunch) && map.get(keyOnlymerchantLaunch) != null) (map.get(
              keyOnlymerchantLaunch
            )) as Map<String, Any>
            else null

          // the result arrives through onActivityResult
          CYNORIX.launch(
            launchMessage,
            REQUEST_CODE_ANDROID_MODO_SDK,
            currentActivity,
            onlymerchantLaunch
          )
        }else {
          promise.reject(Exception("ERROR"))
        }
      } catch (ex: Exception) {
        promise.reject(ex)
      }
    }
  }

  @ReactMethod
  fun launchOffline(readableConfig: ReadableMap, promise: Promise) {
    this.promise = promise
    CoroutineScope(Dispatchers.Main).launch{
      val keyOnlymerchantLaunchSDKConfig = decode("GRcGG")
      val keyOnlymerchantLaunch = decode("GRcGu")
      val rejectMessage = decode("GRcGm")
      try {
        val lCurrentActivity = getReactContext().getCurrentActivity()
        if(lCurrentActivity != null) {

          // se possuir a chave, passa dados da merchantLaunchSDK
          val lMap = readableConfig.toHashMap()
          var lLaunchMessage = ""


          if (lMap.containsKey(keyOnlymerchantLaunchSDKConfig)) {
            lLaunchMessage = lMap.get(keyOnlymerchantLaunchSDKConfig).toString()
          }

          val lOnlymerchantLaunch =
            if (lMap.containsKey(keyOnlymerchantLaunch) && lMap.get(keyOnlymerchantLaunch) != null) (lMap.get(
              keyOnlymerchantLaunch
            )) as Map<String, Any>
            else null

          // The loginMethod value is required here; without it the promise is rejected before the
          // SDK is called.
          val lParameterLoginMethod = lMap.get("loginMethod")
          if(lParameterLoginMethod == null){
            promise.reject(Exception(rejectMessage))
            return@launch
          }

          // The value is upper-cased before LoginMethod.valueOf. For example, "abc" becomes "ABC",
          // and valueOf throws IllegalArgumentException if no constant has that name, which the
          // catch turns into a rejection.
          val loginMethod = lParameterLoginMethod.toString().uppercase()

          CYNORIX.launchOffline(
            lLaunchMessage,
            REQUEST_CODE_ANDROID_MODO_SDK,
            lCurrentActivity,
            lOnlymerchantLaunch,
            LoginMethod.valueOf(loginMethod)
          )
        }else {
          promise.reject(Exception(rejectMessage))
        }
      } catch (ex: Exception) {
        promise.reject(ex)
      }
    }
  }

  @ReactMethod
  fun registerDevice(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      registerDeviceJob(readableConfig, promise)
    }
  }

  @ReactMethod
  fun saveAccountBalances(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      saveAccountBalancesJob(readableConfig, promise)
    }
  }

  @ReactMethod
  fun saveSecureCards(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      saveSecureCardsJob(readableConfig, promise)
    }
  }

  @ReactMethod
  fun setSession(readableConfig: ReadableMap, promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      setSessionJob(readableConfig, this@CynoRixModule, promise)
    }
  }

  @ReactMethod
  fun setup(readableConfig: ReadableMap, promise: Promise) {
    // Keeps the same defaults as configure but calls CYNORIX.setup on the Main dispatcher.
    CoroutineScope(Dispatchers.Main).launch {

      val keyOnlymerchantLaunchSDKConfig = decode("GRct")
      val keySDKEnvironment = decode("GRcG")
      val keyIsDebugModeOn = decode("GRcT")
      try {
        val lContext = getReactContext().getApplicationContext()
        if (lContext == null) {
          promise.reject(Exception("ERROR"))
          return@launch
        }

        val map = readableConfig.toHashMap()
        val enviromentName = if (map.containsKey(keySDKEnvironment) && map.get(keySDKEnvironment) != null) map.get(
          keySDKEnvironment
        ).toString()
        else "production"
        val isDebugModeOn =
          if (map.containsKey(keyIsDebugModeOn) && map.get(keyIsDebugModeOn) != null) (map.get(keyIsDebugModeOn)) as Boolean
          else false
        val onlymerchantLaunchSDKConfig =
          if (map.containsKey(keyOnlymerchantLaunchSDKConfig) && map.get(keyOnlymerchantLaunchSDKConfig) != null) map.get(
            keyOnlymerchantLaunchSDKConfig
          ).toString()
          else ""

        val cynoRixConfiguration = CYNORIXConfiguration(enviromentName, isDebugModeOn, onlymerchantLaunchSDKConfig)

        CYNORIX.setup(lContext, cynoRixConfiguration)
        promise.resolve(true)
      } catch (ex: Exception) {
        promise.reject(ex)
      }
    }
  }

  @ReactMethod
  fun shouldDisplayTransitBanner(promise: Promise) {
    promise.resolve(CYNORIX.NFC.shouldDisplayTransitBanner());
  }

  @ReactMethod
  fun signOut(promise: Promise) {
    CYNORIX.signOut()
    promise.resolve(true)
  }

  @ReactMethod
  fun unregisterDevice(promise: Promise) {
    CoroutineScope(Dispatchers.IO).launch {
      unregisterDeviceJob(promise)
    }
  }

  private val broadcastReceiver = CynoRixBroadcastReceiver()

  override fun onActivityResult(
    activity: Activity,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Ejecuta la función nativa de SDK para parsear el resultado
    if (requestCode == REQUEST_CODE_ANDROID_MODO_SDK) {
      try {
        // Only results carrying this module's request code are parsed. The data Intent may be
        // null, and it is passed to mapResultData as it is.
        val parsedResponse: ResultDataMapper = ResultDataMapperImpl()
        val dataMap = parsedResponse.mapResultData(data)

        // The safe call does nothing when no launch promise has been stored, for example after a
        // result started by handle, which does not set the field.
        promise?.resolve(CynoRixUtils.mapToWritableMap(dataMap))
      } catch (ex: Exception) {
        promise?.reject(ex)
      }
    }
  }

  override fun onNewIntent(intent: Intent) {
  }

  override fun onHostResume() {
  }

  override fun onHostPause() {
  }

  override fun onHostDestroy() {
  }

  /**
   * Static entry points that can be called without a module instance. They pass the caller's
   * context and payload straight to the SDK's remote-message handling.
   */
  object RemoteMessageHandler {

    fun canHandleRemoteMessage(context: Context, data: Map<String, String>): Boolean {
      return CYNORIX.canHandleRemoteMessage(context, data)
    }

    fun handleRemoteMessage(context: Context, data: Map<String, String>) {
      CYNORIX.handleRemoteMessage(context, data)
    }
  }

  companion object {

    lateinit var cReactContext: ReactApplicationContext
    /**
     * Shared by launch, launchOffline and handle, and checked in onActivityResult to tell SDK
     * results apart from other activity results.
     */
    private const val REQUEST_CODE_ANDROID_MODO_SDK = 9191

    /**
     * Throws UninitializedPropertyAccessException if called before any module has set
     * cReactContext. Events go to JavaScript through the device event emitter under the given
     * name.
     */
    fun sendEvent(eventName: String, params: WritableMap) {
      cReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, params)
    }
  }
}
