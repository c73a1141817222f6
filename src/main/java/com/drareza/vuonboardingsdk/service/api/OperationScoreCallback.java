package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;

import retrofit2.Response;

/** Result of one onboarding service call: the HTTP response (any status) or the failure that kept it from arriving. */
public interface OperationScoreCallback {
    void onError(Throwable t);

    void onResult(Response<OperationScoreReponse> response);
}
