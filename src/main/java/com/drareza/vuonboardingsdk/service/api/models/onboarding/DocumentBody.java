/*
 * Request body for one document image check on top of the OperationBody fields: the image string,
 * the issuing country, a numeric document type and a version, whether a barcode is present and of
 * which type, two analysis flags, and a list of extra image strings.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class DocumentBody extends OperationBody {
    private String file;
    private String country;
    /**
     * Boxed Long, so it can be left null, while the barcode and analysis flags below are
     * primitives.
     */
    private Long documentType;
    private String documentVersion;
    /**
     * Defaults to false; barcodeType is a separate string and is neither cleared nor checked
     * against this flag.
     */
    private boolean hasBarcode;
    private String barcodeType;
    /**
     * Both analysis flags read false unless their setters are called.
     */
    private boolean analyzeAnomalies;
    private boolean analyzeOcr;
    /**
     * Null until set; the setter keeps the caller's list itself.
     */
    private java.util.List<String> extraImages;

    public DocumentBody() {
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getDocumentType() {
        return this.documentType;
    }

    public void setDocumentType(Long documentType) {
        this.documentType = documentType;
    }

    public String getDocumentVersion() {
        return this.documentVersion;
    }

    public void setDocumentVersion(String documentVersion) {
        this.documentVersion = documentVersion;
    }

    public boolean isHasBarcode() {
        return this.hasBarcode;
    }

    public void setHasBarcode(boolean hasBarcode) {
        this.hasBarcode = hasBarcode;
    }

    public String getBarcodeType() {
        return this.barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public boolean isAnalyzeAnomalies() {
        return this.analyzeAnomalies;
    }

    public void setAnalyzeAnomalies(boolean analyzeAnomalies) {
        this.analyzeAnomalies = analyzeAnomalies;
    }

    public boolean isAnalyzeOcr() {
        return this.analyzeOcr;
    }

    public void setAnalyzeOcr(boolean analyzeOcr) {
        this.analyzeOcr = analyzeOcr;
    }

    public java.util.List<String> getExtraImages() {
        return this.extraImages;
    }

    public void setExtraImages(java.util.List<String> extraImages) {
        this.extraImages = extraImages;
    }
}
