package com.drareza.vuonboardingsdk.utils;

import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's shared store of the last captures: document images (base64), the face cut from the front, extra
 * images, the document read, and the selfies of the last liveness test. Capture activities write it; the React
 * Native module and the service calls read it, the register and login calls clear the selfies.
 */
public class Storage {
    private static Storage instance;

    private String frontDocumentImageBase64;
    private String frontFaceImageBase64;
    private String backDocumentImageBase64;
    private List<String> frontExtraImages;
    private List<String> backExtraImages;
    private Document document;
    private List<SelfieBody> selfies = new ArrayList<>();
    private final List<SelfieBody> analysisSelfies = new ArrayList<>();

    private Storage() {
    }

    public static synchronized Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    public String getFrontDocumentImageBase64() {
        return frontDocumentImageBase64;
    }

    public void setFrontDocumentImageBase64(String frontDocumentImageBase64) {
        this.frontDocumentImageBase64 = frontDocumentImageBase64;
    }

    public String getFrontFaceImageBase64() {
        return frontFaceImageBase64;
    }

    public void setFrontFaceImageBase64(String frontFaceImageBase64) {
        this.frontFaceImageBase64 = frontFaceImageBase64;
    }

    public String getBackDocumentImageBase64() {
        return backDocumentImageBase64;
    }

    public void setBackDocumentImageBase64(String backDocumentImageBase64) {
        this.backDocumentImageBase64 = backDocumentImageBase64;
    }

    public List<String> getFrontExtraImages() {
        return frontExtraImages;
    }

    public void setFrontExtraImages(List<String> frontExtraImages) {
        this.frontExtraImages = frontExtraImages;
    }

    public List<String> getBackExtraImages() {
        return backExtraImages;
    }

    public void setBackExtraImages(List<String> backExtraImages) {
        this.backExtraImages = backExtraImages;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public synchronized List<SelfieBody> getSelfies() {
        return new ArrayList<>(selfies);
    }

    public synchronized void setSelfies(List<SelfieBody> selfies) {
        this.selfies = selfies == null ? new ArrayList<>() : new ArrayList<>(selfies);
    }

    public synchronized List<SelfieBody> getAnalysisSelfies() {
        return new ArrayList<>(analysisSelfies);
    }

    public synchronized void addAnalysisSelfies(SelfieBody selfie) {
        analysisSelfies.add(selfie);
    }

    /** Drops the selfies and the analysis selfies once they were sent. */
    public synchronized void clearSelfies() {
        selfies.clear();
        analysisSelfies.clear();
    }
}
