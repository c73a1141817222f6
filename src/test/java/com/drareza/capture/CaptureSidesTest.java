package com.drareza.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The flexible capture's side rules: when each side is done, and a required barcode holding it back. */
@RunWith(RobolectricTestRunner.class)
public class CaptureSidesTest {
    @Test
    public void sidesFinishOnBarcodeOrTimeoutAndARequiredBarcodeFailsTheTimeout() {
        CaptureViewModel model = new CaptureViewModel(RuntimeEnvironment.getApplication());
        model.setFrontSide(true);
        model.restartTimer();
        assertEquals(0, model.computeFrontStatus());
        model.setBarcodeRead(true);
        assertEquals(1, model.computeFrontStatus());
        assertTrue(model.isFrontDone());

        // The back with a required barcode: a timeout without it fails, with it the side is done.
        model.getParameters().setBackBarcodeScanner(FlexIDParameters.DetectionState.MANDATORY);
        model.setFrontSide(false);
        model.setBarcodeRead(false);
        model.setStartTime(new Date(System.currentTimeMillis() - model.getParameters().getBackAutocaptureTimeOut() - 1));
        assertEquals(-1, model.computeBackStatus());
        assertFalse(model.isBackDone());
        model.setBarcodeRead(true);
        assertEquals(1, model.computeBackStatus());
        assertTrue(model.isBackDone());
    }
}
