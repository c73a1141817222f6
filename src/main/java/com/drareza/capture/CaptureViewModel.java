/*
 * Keeps the state of an ID-card capture screen in a ViewModel: which side is being captured, when
 * the current timing window began, whether a barcode was read, and a done flag for each side. The
 * screen feeds events in through the setters. computeFrontStatus and computeBackStatus combine the
 * barcode flag with hasTimedOut and return 1 when the side is finished (also setting its done
 * flag), -1 when a mandatory barcode is still missing after the timeout, or 0 to keep waiting.
 * hasTimedOut measures from startTime against the front or back timeout chosen by frontSide, so
 * switching sides without restartTimer keeps measuring from the earlier start.
 */
package com.drareza.capture;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;

import java.io.IOException;
import java.util.Date;

public class CaptureViewModel extends AndroidViewModel {
    /**
     * Stays null when the CameraManager constructor throws IOException, because the constructor
     * only prints the exception.
     */
    private CameraManager detector;
    private boolean captured;

    private int sequence;
    private boolean frontSide = true;
    private Date startTime;
    private boolean backCaptured;
    private Date lastCapture;
    private VuBarcodeScanner barcodeScanner;
    /**
     * Created once with default settings and returned as the same instance by getParameters, so
     * changes made through it are seen by the status methods.
     */
    private final FlexIDParameters parameters;
    private boolean flipped = false;
    private boolean barcodeRead = false;
    public boolean isBackCaptured() {
        return backCaptured;
    }

    public CaptureViewModel(Application application) {
        super(application);
        try {
            detector = new CameraManager(application.getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        }

        parameters = new FlexIDParameters();
    }

    private boolean faceMoveDone=false;
    private boolean frontDone=false;
    private boolean backDone=false;

    public boolean isBackDone() {
        return backDone;
    }

    public boolean isFrontDone() {
        return frontDone;
    }

    /**
     * Before the back timeout this always returns 0, even if a barcode was read. Example: with a
     * 5000 ms timeout and 6000 ms elapsed, a MANDATORY back scanner with barcodeRead false gives
     * -1, and with barcodeRead true it gives 1 and sets backDone.
     */
    public int computeBackStatus() {

        if (getParameters().getBackBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY
                && hasTimedOut()
                && barcodeRead) {
            backDone = true;
            return 1;
        }
        if (hasTimedOut() && getParameters().getBackBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY && !barcodeRead) {
            return -1;
        }
        // Reached after a timeout only when the scanner is not MANDATORY, so the timeout alone
        // finishes the back side.
        if (hasTimedOut()) {
            backDone = true;
            return 1;
        }
        return 0;
    }

    public void setSequence(int sequence)
    {
        this.sequence = sequence;
    }

    public void setBarcodeScanner(VuBarcodeScanner scanner)
    {
        this.barcodeScanner = scanner;
    }

    public void setLastCapture(Date lastCapture) {
        this.lastCapture = lastCapture;
    }

    public void setBarcodeRead(boolean barcodeRead) {
        this.barcodeRead = barcodeRead;
    }

    public boolean isFlipped() {
        return flipped;
    }

    /**
     * Unlike the back side, a read barcode finishes the front immediately without waiting for the
     * timeout, whatever the scanner mode.
     */
    public int computeFrontStatus() {

        if (getParameters().getFrontBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY
                && hasTimedOut()
                && barcodeRead) {
            frontDone = true;
            return 1;
        }
        if (barcodeRead) {
            frontDone = true;
            return 1;
        }
        // The -1 result also requires that the back has not been captured; once it has, a
        // timed-out front falls through to the next check and finishes with 1.
        if (hasTimedOut() && getParameters().getFrontBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY && !barcodeRead && !isBackCaptured()) {
            return -1;
        }
        if (hasTimedOut()) {
            frontDone = true;
            return 1;
        }
        return 0;
    }



    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setFaceMoveDone(boolean faceMoveDone) {
        this.faceMoveDone = faceMoveDone;
    }

    public int getRearCaptureMode() {
        return 4;
    }


    public void setBackCaptured(boolean backCaptured) {
        this.backCaptured = backCaptured;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public int getSequence() {
        return sequence;
    }

    public void setFrontSide(boolean frontSide) {
        this.frontSide = frontSide;
    }

    public int getFrontCaptureMode() {
        return 2;
    }

    public CameraManager getDetector() {
        return detector;
    }

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }

    public Date getLastCapture() {
        return lastCapture;
    }

    public FlexIDParameters getParameters() {
        return  parameters;
    }

    public Date getStartTime() {
        return startTime;
    }

    public VuBarcodeScanner getBarcodeScanner() {
        return barcodeScanner;
    }

    public boolean isFrontSide() {
        return frontSide;
    }

    /**
     * The first call starts the timer, so it returns false for any non-negative timeout. The
     * comparison is strict: with a front timeout of 8000 ms, 8000 ms elapsed gives false and 8001
     * ms gives true.
     */
    public boolean hasTimedOut() {
        if (startTime == null) {
            startTime = new Date();
        }
        long delta = new Date().getTime() - startTime.getTime();
        if (isFrontSide()) {
            return (delta > getParameters().getFrontAutocaptureTimeOut());
        }
        return (delta > getParameters().getBackAutocaptureTimeOut());
    }

    public boolean isCaptured() {
        return captured;
    }

    /**
     * Starts a new timing window; call it when moving to a new side so that side's timeout is
     * measured from that moment.
     */
    public void restartTimer() {
        startTime = new Date();
    }
}
