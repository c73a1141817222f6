package com.welrotec.mfs.mwsdk.dcm;

/**
 * Why a token's synchronisation with the token service failed.
 */
public enum TokenSyncErrorCode {
    NETWORK_ERROR, SERVER_ERROR, TOKEN_NOT_FOUND, INTERNAL_ERROR
}
