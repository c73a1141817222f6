/*
 * Exposes device network details to React Native JavaScript. At module load, getConstants reports
 * the Wi-Fi SSID and one MCC+MNC code per active SIM subscription. The promise-based methods
 * getDataConnectionType and getSimID query TelephonyManager on demand. All of them read system
 * services through the shared static context.
 */
package com.velnorex.modo;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkPhoneInfoModule extends ReactContextBaseJavaModule {
  /**
   * Static, so each new instance overwrites it and every method uses the most recently constructed
   * module's context.
   */
  private static ReactApplicationContext reactContext;

  NetworkPhoneInfoModule(ReactApplicationContext context) {
    super(context);
    reactContext = context;
  }

  /**
   * A failure at any step is caught, and whatever entries were added before it are still returned.
   * For example, a null subscription list leaves only wifiSsid.
   */
  @Override public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    try {

      WifiManager wifi =
          (WifiManager) reactContext.getSystemService(Context.WIFI_SERVICE);

      // Stays empty when Wi-Fi is off, so JavaScript always receives a wifiSsid key while the
      // Wi-Fi lookup succeeds.
      String ssid = "";
      if (wifi.isWifiEnabled()) {
        ssid = wifi.getConnectionInfo().getSSID();
      }
      constants.put("wifiSsid", ssid);

      // One "plmn<index>" entry (MCC + MNC) per active subscription
      int i = 0;
      SubscriptionManager subscriptionManager;
      subscriptionManager = (SubscriptionManager) reactContext
          .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
      List<SubscriptionInfo> subInfoList =
          subscriptionManager.getActiveSubscriptionInfoList();
      // Keys follow list order. Two subscriptions give plmn0 and plmn1. MCC and MNC are ints
      // joined as text, so MCC 310 with MNC 5 gives "3105", with no leading zero kept.
      for (SubscriptionInfo subscriptionInfo : subInfoList) {
        String mcc = String.valueOf(subscriptionInfo.getMcc());
        String mnc = String.valueOf(subscriptionInfo.getMnc());
        constants.put("plmn" + i, mcc + mnc);
        i++;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return constants;
  }

  @ReactMethod public void getDataConnectionType(Promise promise) {
    try {
      String typeConnection;
      TelephonyManager telephonyManager =
          (TelephonyManager) reactContext.getSystemService(
              Context.TELEPHONY_SERVICE);
      // Maps the platform's numeric data network type to a label. For example, 13 resolves "LTE"
      // and 0 resolves "Unknown".
      switch (telephonyManager.getDataNetworkType()) {
        case 7:
          typeConnection = "1xRTT";
          break;
        case 4:
          typeConnection = "CDMA";
          break;
        case 2:
          typeConnection = "EDGE";
          break;
        case 14:
          typeConnection = "EHRPD";
          break;
        case 5:
          typeConnection = "EVDO 0";
          break;
        case 6:
          typeConnection = "EVDO A";
          break;
        case 12:
          typeConnection = "EVDO B";
          break;
        case 1:
          typeConnection = "GPRS";
          break;
        case 8:
          typeConnection = "HSDPA";
          break;
        case 10:
          typeConnection = "HSPA";
          break;
        case 15:
          typeConnection = "HSPAP";
          break;
        case 9:
          typeConnection = "HSUPA";
          break;
        case 11:
          typeConnection = "IDEN";
          break;
        case 18:
          typeConnection = "IWLAN";
          break;
        case 13:
          typeConnection = "LTE";
          break;
        case 16:
          typeConnection = "GSM";
          break;
        case 3:
          typeConnection = "UMTS";
          break;
        case 17:
          typeConnection = "SCDMA";
          break;
        case 0:
          typeConnection = "Unknown";
          break;
        default:
          // Codes not listed above resolve to an empty string rather than rejecting.
          typeConnection = "";
      }

      promise.resolve(typeConnection);
    } catch (Exception e) {
      // Errors from the service lookup or the type query reach JavaScript as a rejected promise.
      promise.reject(e);
    }
  }

  @Override public String getName() {
    // This is the name JavaScript uses to look the module up among native modules.
    return StringDecoder.decode("GRlm");
  }

  // get SIM ID
  @ReactMethod public void getSimID(Promise promise) {
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) reactContext.getSystemService(Context.TELEPHONY_SERVICE);
      // Resolves with whatever the telephony service returns, and any exception it throws rejects
      // the promise instead.
      promise.resolve(telephonyManager.getSimSerialNumber());
    } catch (Exception e) {
      promise.reject(e);
    }
  }
}
