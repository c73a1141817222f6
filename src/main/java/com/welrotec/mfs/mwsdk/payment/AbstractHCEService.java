package com.welrotec.mfs.mwsdk.payment;

import util.sdk.internal.contactless.BaseHceService;

/**
 * Base class for an HCE service that communicates in APDUs.
 */

public abstract class AbstractHCEService extends BaseHceService {
}
