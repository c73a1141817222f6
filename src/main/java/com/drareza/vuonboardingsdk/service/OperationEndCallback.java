package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;

import retrofit2.Response;

/** Result of one onboarding service call: the HTTP response (any status) or the failure that kept it from arriving. */
public interface OperationEndCallback {
    void onError(Throwable t);

    void onResult(Response<OperationEndResponse> response);
}
