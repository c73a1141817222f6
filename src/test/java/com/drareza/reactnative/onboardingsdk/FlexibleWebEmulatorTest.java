/*
 * Covers three entry points: the flexible ID capture, the web flow and the emulator check. The ID
 * capture is fed bitmaps and a barcode, then hands off to a processing screen whose result
 * resolves the promise the module holds. The web flow loads the given address, and a back press
 * rejects the promise, while a non-web address ends the screen with 502. Initializing with the
 * emulator check refuses an emulator build and clears the service started earlier.
 */
package com.drareza.reactnative.onboardingsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.drareza.capture.Faces;
import com.drareza.vuonboardingsdk.emulatorDetector.OmContextProvider;
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDDocumentActivity;
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDDocumentProcessingActivity;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.webFlow.WebFlowActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import app.strings.StringDecoder;

/** O4: the flexible ID capture, the web flow and the emulator check, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlexibleWebEmulatorTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own context and module; host()
     * resumes a fresh activity into this context for the module to launch from.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final VUOnboardingSDKModule module = new VUOnboardingSDKModule(context);

    private Activity host() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(host);
        return host;
    }

    @Test
    public void flexibleIdCapturesBothSidesAndAnswersWithTheImagesAndFace() throws Exception {
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        Activity host = host();
        PromiseProbe promise = new PromiseProbe();
        // Called only so the module holds a result listener and a pending promise. The front
        // capture intent it launches is taken off and dropped, so the next lookup finds the
        // flexible ID screen.
        module.captureFront(new com.facebook.react.bridge.WritableNativeMap(), promise);   // the module's result listener and promise
        shadowOf(host).getNextStartedActivityForResult();

        FlexIDParameters parameters = new FlexIDParameters();
        // With the results screen off, the processing step's result completes the capture
        // directly, as the check on the capture's result code shows.
        parameters.setDisableResultsScreen(true);
        VUOnboardingSDK.getInstance().captureFlexibleID(parameters, host, 11);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        FlexibleIDDocumentActivity capture = Robolectric.buildActivity(FlexibleIDDocumentActivity.class, started).setup().get();

        // The camera's captures of the front (with the holder's face) and of the back.
        Bitmap front = Faces.face(true, true, false, 0);
        // The front image, then a barcode read from it, then a blank back image; after the back
        // the screen starts the processing step.
        capture.onCaptured(front, 0);
        capture.onBarcode(front, "00123456789@DOE@JOHN@M@12345678@A@01/01/1990@01/01/2020");
        capture.onCaptured(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888), 0);

        Intent processing = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(FlexibleIDDocumentProcessingActivity.class.getName(), processing.getComponent().getClassName());
        FlexibleIDDocumentProcessingActivity step = Robolectric.buildActivity(FlexibleIDDocumentProcessingActivity.class, processing).setup().get();
        // Up to 200 polls at 50 ms, about 10 seconds, pumping the main looper so work posted back
        // from other threads runs.
        for (int i = 0; i < 200 && !step.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(step.isFinishing());
        // Robolectric does not pass a child's result to its caller by itself, so the processing
        // step's result is handed to the capture screen here.
        shadowOf(capture).receiveResult(processing, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        // An empty intent under request code 11, the code given to captureFlexibleID, is enough
        // for the module to resolve the promise left by captureFront with both image strings.
        context.onActivityResult(host, 11, Activity.RESULT_OK, new Intent());
        ReadableMap result = (ReadableMap) promise.await();
        assertNotNull(result.getString(StringDecoder.decode("G0MGv")));
        assertNotNull(result.getString(StringDecoder.decode("G0MGd")));
    }

    @Test
    public void webFlowOpensTheUrlAndACancelRejects() throws Exception {
        Activity host = host();
        PromiseProbe promise = new PromiseProbe();
        module.beginWebFlow("https://flow.example.test/start?vuid=1", promise);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WebFlowActivity.class.getName(), started.getComponent().getClassName());
        WebFlowActivity flow = Robolectric.buildActivity(WebFlowActivity.class, started).setup().get();
        assertEquals("https://flow.example.test/start?vuid=1", shadowOf((android.webkit.WebView) flow.findViewById(com.drareza.vuonboardingsdk.R.id.web_view)).getLastLoadedUrl());

        // The back press finishes the flow, and its result, passed under request code 13, rejects
        // the promise.
        flow.onBackPressed();
        assertTrue(flow.isFinishing());
        context.onActivityResult(host, 13, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
        assertTrue(promise.isSettled());
        assertTrue(promise.rejected);

        // Not a web address: the flow ends at once.
        Intent bad = new Intent(host, WebFlowActivity.class).putExtra("webFlowUrl", "not a url");
        // A text that is not a web address ends the screen during setup, with 502 under a decoded
        // result key.
        WebFlowActivity refused = Robolectric.buildActivity(WebFlowActivity.class, bad).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(502, shadowOf(refused).getResultIntent().getIntExtra(StringDecoder.decode("GIXm"), 0));
    }

    @Test
    public void anEmulatorRefusesTheStartWhenAskedAndClearsTheService() {
        // Robolectric creates no providers, so this one is created before initialize runs.
        Robolectric.setupContentProvider(OmContextProvider.class);
        VUOnboardingSDK.initialize("https://a.test/", "key", null, false);
        assertTrue(VUOnboardingSDK.hasBeenInitialized());

        // A decoded product name makes the build look like an emulator. Initialize with the check
        // on then throws IllegalArgumentException, and the same call with the check off succeeds.
        ShadowBuild.setProduct(StringDecoder.decode("G0DtT"));
        try {
            VUOnboardingSDK.initialize("https://b.test/", "key", null, true);
            fail("an emulator must be refused");
        } catch (IllegalArgumentException expected) {
        }
        // The earlier service is cleared too.
        assertFalse(VUOnboardingSDK.hasBeenInitialized());
        // Without the check, the same device starts.
        VUOnboardingSDK.initialize("https://b.test/", "key", null, false);
        assertTrue(VUOnboardingSDK.hasBeenInitialized());
    }
}
