/*
 * Countdown timer tied to a SelfieActivity with empty ticks; on expiry, if the activity's
 * testFinished flag is still false, it logs a decoded security event message and then shows the
 * activity's keepPhoneFirmText as the step text.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.os.CountDownTimer;

import com.drareza.vuonboardingsdk.utils.LogUtils;

import app.strings.StringDecoder;

class SecurityTimer extends CountDownTimer {

    final SelfieActivity selfieActivity;

    SecurityTimer(SelfieActivity selfieActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.selfieActivity = selfieActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if(!selfieActivity.testFinished) {
            LogUtils.addSecurityEventMessage(StringDecoder.decode("GIoGG"));
            selfieActivity.showStepText(selfieActivity.keepPhoneFirmText);
        }
    }
}
