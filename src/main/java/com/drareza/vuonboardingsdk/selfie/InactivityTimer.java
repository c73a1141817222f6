/*
 * Countdown timer tied to a SelfieActivity whose ticks do nothing; on expiry, unless the activity
 * has already set failedResult, it closes the activity through finishActivity with two decoded
 * strings and code 8.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.os.CountDownTimer;

import app.strings.StringDecoder;

class InactivityTimer extends CountDownTimer {

    final SelfieActivity selfieActivity;

    InactivityTimer(SelfieActivity selfieActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.selfieActivity = selfieActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if(!selfieActivity.failedResult)
            selfieActivity.finishActivity(StringDecoder.decode("GIoGf"), StringDecoder.decode("GIotK"), 8);
    }
}
