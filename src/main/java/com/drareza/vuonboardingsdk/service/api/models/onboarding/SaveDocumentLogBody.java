/*
 * Document capture log: every SaveLogBodyBase field plus a screen id that reads 0 when never set.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class SaveDocumentLogBody extends SaveLogBodyBase {
    private int screenId;

    public SaveDocumentLogBody() {
    }

    public int getScreenId() {
        return this.screenId;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }
}
