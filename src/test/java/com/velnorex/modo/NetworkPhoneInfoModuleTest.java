package com.velnorex.modo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Map;

/** A4: the module answers the JavaScript side from the device's network and SIM state. */
@RunWith(RobolectricTestRunner.class)
public class NetworkPhoneInfoModuleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NetworkPhoneInfoModule module = new NetworkPhoneInfoModule(new ReactApplicationContext(context));

    @Test
    public void constantsListEachActiveSimOperator() {
        SubscriptionInfo sim = SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("722").setMnc("07").buildSubscriptionInfo();
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sim);

        Map<String, Object> constants = module.getConstants();
        assertEquals("7227", constants.get("plmn0"));
    }

    @Test
    public void dataConnectionTypeNamesTheNetwork() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("LTE", resolve());
        shadowOf(telephony).setDataNetworkType(19);
        assertEquals("", resolve());
    }

    private Object resolve() {
        Object[] result = new Object[1];
        module.getDataConnectionType(new Promise() {
            @Override public void resolve(Object value) {
                result[0] = value;
            }

            @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
                result[0] = throwable;
            }
        });
        return result[0];
    }
}
