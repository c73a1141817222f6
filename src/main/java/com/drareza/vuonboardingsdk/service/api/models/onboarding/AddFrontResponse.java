/*
 * Response model for adding the front of a document. It extends GenericResponse with flags for
 * whether the back or a document picture is still required, barcode and picture detection results,
 * detected country data and a document GUID. Gson maps each field by its SerializedName key. The
 * no-argument constructor sets non-null defaults, so when Gson deserializes through it, any field
 * the JSON leaves out keeps those defaults instead of null.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

import app.strings.StringDecoder;

public class AddFrontResponse extends GenericResponse {

    @SerializedName("addBackRequired")
    private boolean addBackRequired;
    @SerializedName("addDocumentPictureRequired")
    private boolean addDocumentPictureRequired;
    @SerializedName("barcodeDetected")
    private boolean barcodeDetected;
    @SerializedName("containsBarcode")
    private boolean containsBarcode;
    /**
     * detectedCountry with detectedCountryId and detectedDocumentCountry with
     * detectedDocumentCountryId are two separate pairs, each a name with an Integer id, filled
     * from different JSON keys.
     */
    @SerializedName("detectedCountry")
    private String detectedCountry;
    @SerializedName("detectedCountryId")
    private Integer detectedCountryId;
    @SerializedName("detectedDocumentCountry")
    private String detectedDocumentCountry;
    @SerializedName("detectedDocumentCountryId")
    private Integer detectedDocumentCountryId;
    @SerializedName("documentGuid")
    private String documentGuid;
    @SerializedName("documentPictureDetected")
    private boolean documentPictureDetected;


    public AddFrontResponse() {
        // One decoded string is shared as the default for documentGuid, detectedCountry and
        // detectedDocumentCountry, so all three start equal.
        String str = StringDecoder.decode("GIyt");
        this.documentGuid = str;
        this.detectedCountry = str;
        // A boxed zero is reused for both country ids. Because the fields are Integer, an explicit
        // JSON null can still replace it with null, which callers unboxing to int must handle.
        Integer valueOf = Integer.valueOf(0);
        // The booleans are primitives, so these assignments match the JVM default and only make
        // the starting state explicit.
        this.addBackRequired = false;
        this.addDocumentPictureRequired = false;
        this.containsBarcode = false;
        this.barcodeDetected = false;
        this.detectedCountryId = valueOf;
        this.detectedDocumentCountryId = valueOf;
        this.detectedDocumentCountry = str;
        this.documentPictureDetected = false;
    }

    public String getDetectedCountry() {
        return this.detectedCountry;
    }

    public Integer getDetectedCountryId() {
        return this.detectedCountryId;
    }

    public String getDetectedDocumentCountry() {
        return this.detectedDocumentCountry;
    }

    public Integer getDetectedDocumentCountryId() {
        return this.detectedDocumentCountryId;
    }

    public String getDocumentGuid() {
        return this.documentGuid;
    }

    /**
     * A false here can mean either that the server sent false or that the key was absent, since
     * both leave the constructor default.
     */
    public boolean isAddBackRequired() {
        return this.addBackRequired;
    }

    public boolean isAddDocumentPictureRequired() {
        return this.addDocumentPictureRequired;
    }

    public boolean isBarcodeDetected() {
        return this.barcodeDetected;
    }

    public boolean isContainsBarcode() {
        return this.containsBarcode;
    }

    public boolean isDocumentPictureDetected() {
        return this.documentPictureDetected;
    }

    public void setAddBackRequired(boolean addBackRequired) {
        this.addBackRequired = addBackRequired;
    }

    public void setAddDocumentPictureRequired(boolean addDocumentPictureRequired) {
        this.addDocumentPictureRequired = addDocumentPictureRequired;
    }

    public void setBarcodeDetected(boolean barcodeDetected) {
        this.barcodeDetected = barcodeDetected;
    }

    public void setContainsBarcode(boolean containsBarcode) {
        this.containsBarcode = containsBarcode;
    }

    public void setDetectedCountry(String detectedCountry) {
        this.detectedCountry = detectedCountry;
    }

    public void setDetectedCountryId(Integer detectedCountryId) {
        this.detectedCountryId = detectedCountryId;
    }

    public void setDetectedDocumentCountry(String detectedDocumentCountry) {
        this.detectedDocumentCountry = detectedDocumentCountry;
    }

    public void setDetectedDocumentCountryId(Integer detectedDocumentCountryId) {
        this.detectedDocumentCountryId = detectedDocumentCountryId;
    }

    public void setDocumentGuid(String documentGuid) {
        this.documentGuid = documentGuid;
    }

    public void setDocumentPictureDetected(boolean documentPictureDetected) {
        this.documentPictureDetected = documentPictureDetected;
    }
}
