/*
 * Lazily created process-wide singleton that holds the current onboarding run's paths, device id,
 * locale, result text and start time as plain mutable fields. No method clears them; each value
 * stays until its setter is called again.
 */
package com.drareza.capture;

public class OnboardingSession {
    static private OnboardingSession instance;

    private String outputPath;
    private String deviceId;
    private String videoPath;
    private String photoPath;
    private String resultText;
    private String locale;
    private long startTime;

    /**
     * The private constructor forces all access through getInstance.
     */
    private OnboardingSession() {

    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at the
     * same time still get one shared instance.
     */
    static public synchronized OnboardingSession getInstance() {
        if (instance == null)
            instance = new OnboardingSession();

        return instance;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setResultText(String text) {
        this.resultText = text;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getResultText() {
        return resultText;

    }
}
