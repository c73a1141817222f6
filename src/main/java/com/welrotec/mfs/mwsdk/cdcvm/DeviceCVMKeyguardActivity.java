/*
 * An activity built on KeyguardConfirmActivity that reports its create, resume, pause and destroy
 * events to ActivityLifecycleHelper and otherwise keeps the parent's behaviour.
 */
package com.welrotec.mfs.mwsdk.cdcvm;

import android.os.Bundle;

import app.core.ActivityLifecycleHelper;

import util.biometric.auth.KeyguardConfirmActivity;

public class DeviceCVMKeyguardActivity extends KeyguardConfirmActivity {

    /* Forward lifecycle events to the helper */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is notified only after super.onCreate has run.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Here and in onPause and onResume, the helper is notified before the parent call, the
        // reverse of onCreate's order.
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume();
    }
}
