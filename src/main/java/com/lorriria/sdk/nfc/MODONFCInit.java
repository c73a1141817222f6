/*
 * Sets up the NFC SDK: resolves the Context from Koin and checks for NFC. It then registers the
 * SDK's Koin definitions, maps six deep-link paths to two NFC activities, adds a push handler and
 * initializes the wallet manager. The static isInitialized flag stops a second call from repeating
 * this work.
 */
package com.lorriria.sdk.nfc;

import android.content.Context;

import ar.com.velnorex.modo.sdks.core.notification.RemoteMessageManager;
import ar.com.velnorex.modo.sdks.core.router.Router;

import com.lorriria.sdk.nfc.restricted.NfcDiModule;
import com.lorriria.sdk.nfc.restricted.data.constants.DeepLinkConstants;
import com.lorriria.sdk.nfc.restricted.presentation.CynoRixNfcActivity;
import com.lorriria.sdk.nfc.restricted.presentation.CynoRixNfcPaymentBridgeActivity;
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager;
import com.lorriria.sdk.nfc.restricted.tsh.push.PushMessageHandler;
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger;

import app.strings.StringDecoder;

import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class MODONFCInit {
    private static final String TAG = StringDecoder.decode("GzgD");
    /**
     * Set to true only after every setup step has returned; if a step throws, the flag stays false
     * and the next call repeats all steps, including route and handler registration.
     */
    public static boolean isInitialized = false;

    /**
     * Configura el SDK de NFC registrando dependencias, rutas de deep link, el manejador de push
     * e inicializando el wallet. No hace nada si el dispositivo no tiene NFC o si ya se inicializó.
     */
    public static void setup() {
        Context context = KoinJavaComponent.get(Context.class);

        // Without NFC the method only logs and leaves the flag false, so every later call checks
        // and logs again.
        if (!MODONFC.INSTANCE.hasNFC(context)) {
            NfcLogger.log(TAG, StringDecoder.decode("GzgM"));
        } else {
            if (isInitialized) {
                NfcLogger.log(TAG, StringDecoder.decode("GzgY"));
            } else {
                NfcDiModule.INSTANCE.register();

                final Router router = KoinJavaComponent.get(Router.class);

                // Map.of throws on a duplicate key, so two routes that return the same path make
                // setup fail here, before the push handler and wallet steps run.
                router.registerRoutes(Map.of(
                        DeepLinkConstants.Route.FIRST_NFC_ROUTE.getPath(), CynoRixNfcActivity.class,
                        DeepLinkConstants.Route.SECOND_NFC_ROUTE.getPath(), CynoRixNfcActivity.class,
                        DeepLinkConstants.Route.PAYMENT_BRIDGE_ROUTE.getPath(), CynoRixNfcPaymentBridgeActivity.class,
                        DeepLinkConstants.Route.FOURTH_NFC_ROUTE.getPath(), CynoRixNfcActivity.class,
                        DeepLinkConstants.Route.FIFTH_NFC_ROUTE.getPath(), CynoRixNfcActivity.class,
                        DeepLinkConstants.Route.SIXTH_NFC_ROUTE.getPath(), CynoRixNfcActivity.class
                        ));

                KoinJavaComponent.<RemoteMessageManager>get(RemoteMessageManager.class)
                        .addHandler(new PushMessageHandler());

                NfcWalletManager.getInstance().init(context);

                isInitialized = true;
            }
        }
    }
}
