/*
 * Wraps an activity-result launcher so the result callback can be chosen when launching. The
 * constructor registers the contract once and sends every result through onResult, which forwards
 * it to whatever callback is stored at that moment. Instances must be created before the caller is
 * started, as the Activity Result API requires.
 */
package com.drareza.capture;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultHelper {
    private final ActivityResultLauncher launcher;
    private ResultCallback callback;

    public interface ResultCallback {
        void onActivityResult(Object result);
    }

    private ActivityResultHelper(ActivityResultCaller caller, ActivityResultContract contract,
                                 ResultCallback callback) {
        this.callback = callback;
        // Registering this::onResult instead of the callback lets a later launch swap the callback
        // without registering again.
        this.launcher = caller.registerForActivityResult(contract, this::onResult);
    }

    public static ActivityResultHelper create(ActivityResultCaller caller) {
        // This default contract takes an Intent as input and delivers an ActivityResult.
        return create(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public static ActivityResultHelper create(ActivityResultCaller caller,
                                              ActivityResultContract contract) {
        return create(caller, contract, null);
    }

    public static ActivityResultHelper create(ActivityResultCaller caller,
                                              ActivityResultContract contract,
                                              ResultCallback cb) {
        return new ActivityResultHelper(caller, contract, cb);
    }

    private void onResult(Object result) {
        // A result that arrives with no callback set is dropped.
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }

    public void launch(Object input, ResultCallback cb) {
        // A null cb keeps the previous callback, which also stays in force for later results.
        if (cb != null) {
            callback = cb;
        }
        launcher.launch(input);
    }


    public void launchWithCallback(Object input) {
        // Passing the stored callback back leaves it unchanged, so this only starts the request.
        launch(input, callback);
    }
}
