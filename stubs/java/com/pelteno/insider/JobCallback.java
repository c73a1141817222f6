// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

/** The end of one upload started by a job. */
public interface JobCallback {
    void onComplete();

    void onRetry();

    void onCancel();

    void onSkip();
}
