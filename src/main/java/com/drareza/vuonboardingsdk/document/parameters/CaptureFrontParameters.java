/*
 * A concrete capture-parameter set built on DocumentParameters. It adds text for a face-not-found
 * dialog plus ok and exit labels, and it answers per scan country whether a barcode or a face is
 * expected. It never requires a barcode. Its constructor also sets the capture and tutorial titles
 * that the base class leaves null.
 */
package com.drareza.vuonboardingsdk.document.parameters;

import com.drareza.vuonboardingsdk.document.utils.Constants;

import app.strings.StringDecoder;

public class CaptureFrontParameters extends DocumentParameters {

    private String faceNotFoundTitle;
    private String faceNotFoundMessage;
    private String okLabel;
    private String exitLabel;

    /**
     * Runs after the base constructor, so the titles set here fill fields the base left null. All
     * defaults are decoded strings that the setters can replace.
     */
    public CaptureFrontParameters() {
        faceNotFoundTitle = StringDecoder.decode("G0rs");
        faceNotFoundMessage = StringDecoder.decode("G0rd");
        okLabel = StringDecoder.decode("G0rI");
        exitLabel = StringDecoder.decode("G0rv");
        setCaptureTitle(StringDecoder.decode("G0rr"));
        setTutorialTitle(StringDecoder.decode("G0rS"));
    }

    public String getExitLabel() {
        return exitLabel;
    }

    public String getFaceNotFoundMessage() {
        return faceNotFoundMessage;
    }

    public String getFaceNotFoundTitle() {
        return faceNotFoundTitle;
    }

    public String getOkLabel() {
        return okLabel;
    }

    public boolean hasBarcode() {
        // Indexes Constants.Countries.values() by scanCountryId, so an out-of-range id throws
        // ArrayIndexOutOfBoundsException. Only ARGENTINA and ECUADOR return true.
        switch (Constants.Countries.values()[getScanCountryId()]){
            case ARGENTINA:
            case ECUADOR:
                return true;
            default:
                return false;
        }
    }

    public boolean hasFace() {
        // Uses the same ordinal lookup and range rule as hasBarcode. Eleven constants return true,
        // DESCONOCIDO among them, so an unknown country still expects a face.
        switch (Constants.Countries.values()[getScanCountryId()]){
            case DESCONOCIDO:
            case ARGENTINA:
            case CHILE:
            case ECUADOR:
            case COLOMBIA:
            case PASAPORTE_ESPANOL:
            case PERU:
            case PERU_NUEVO:
            case EL_SALVADOR:
            case URUGUAY:
            case REPUBLICA_DOMINICANA:
                return true;
            default:
                return false;
        }
    }

    /**
     * Fixed at false whatever scanCountryId holds, unlike the country-dependent version in
     * CaptureBackParameters. Because no index lookup happens, an out-of-range id cannot throw
     * here.
     */
    @Override
    public boolean isBarcodeMandatory() {
        return false;
    }

    public void setExitLabel(String exitLabel) {
        this.exitLabel = exitLabel;
    }

    public void setFaceNotFoundMessage(String faceNotFoundMessage) {
        this.faceNotFoundMessage = faceNotFoundMessage;
    }

    public void setFaceNotFoundTitle(String faceNotFoundTitle) {
        this.faceNotFoundTitle = faceNotFoundTitle;
    }

    public void setOkLabel(String okLabel) {
        this.okLabel = okLabel;
    }
}
