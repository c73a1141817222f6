/*
 * A concrete capture-parameter set built on DocumentParameters. It adds text for a not-detected
 * dialog, an unread-code message and yes/no labels, and it decides from the scan country whether a
 * barcode is mandatory. Its constructor also sets the capture and tutorial titles that the base
 * class leaves null.
 */
package com.drareza.vuonboardingsdk.document.parameters;

import com.drareza.vuonboardingsdk.document.utils.Constants;

import app.strings.StringDecoder;

public class CaptureBackParameters extends DocumentParameters {

    private String documentNotDetectedTitle;
    private String documentNotDetectedMessage;
    private String codeNotReadMessage;
    private String yesLabel;
    private String noLabel;

    /**
     * Runs after the DocumentParameters constructor, so the two titles set here fill fields the
     * base left null. Every default text comes from StringDecoder.decode and can be replaced
     * through the setters.
     */
    public CaptureBackParameters() {
        documentNotDetectedTitle = StringDecoder.decode("G0ro");
        documentNotDetectedMessage = StringDecoder.decode("G0r5");
        codeNotReadMessage = StringDecoder.decode("G0rb");
        yesLabel = StringDecoder.decode("G0r8");
        noLabel = StringDecoder.decode("G0rH");
        setCaptureTitle(StringDecoder.decode("G0rQ"));
        setTutorialTitle(StringDecoder.decode("G0ra"));
    }

    public String getCodeNotReadMessage() {
        return codeNotReadMessage;
    }

    public String getDocumentNotDetectedMessage() {
        return documentNotDetectedMessage;
    }

    public String getDocumentNotDetectedTitle() {
        return documentNotDetectedTitle;
    }

    public String getNoLabel() {
        return noLabel;
    }

    public String getYesLabel() {
        return yesLabel;
    }

    @Override
    public boolean isBarcodeMandatory() {
        // Uses scanCountryId as an ordinal index into Constants.Countries.values(). An id outside
        // 0 to values().length - 1 throws ArrayIndexOutOfBoundsException. With the base default of
        // 0, the answer depends on whichever constant is declared first.
        switch (Constants.Countries.values()[getScanCountryId()]){
            case COLOMBIA:
            case PERU:
            case PERU_NUEVO:
            case ARGENTINA_ANTIGUO:
            case EL_SALVADOR:
            case REPUBLICA_DOMINICANA:
            case PANAMA:
                // These seven constants require a barcode; every other constant falls through to
                // false.
                return true;
            default:
                return false;
        }
    }

    public void setCodeNotReadMessage(String codeNotReadMessage) {
        this.codeNotReadMessage = codeNotReadMessage;
    }

    public void setDocumentNotDetectedMessage(String documentNotDetectedMessage) {
        this.documentNotDetectedMessage = documentNotDetectedMessage;
    }

    public void setDocumentNotDetectedTitle(String documentNotDetectedTitle) {
        this.documentNotDetectedTitle = documentNotDetectedTitle;
    }

    public void setNoLabel(String noLabel) {
        this.noLabel = noLabel;
    }

    public void setYesLabel(String yesLabel) {
        this.yesLabel = yesLabel;
    }
}
