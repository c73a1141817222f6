package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;

/**
 * Deletes, suspends and resumes digital cards through the Mobile Gateway.
 */
public interface MGCardLifeCycleManager {
    void deleteCard(String digitalCardId, MGCardLifecycleEventListener listener);

    void suspendCard(String digitalCardId, MGCardLifecycleEventListener listener);

    void resumeCard(String digitalCardId, MGCardLifecycleEventListener listener);
}
