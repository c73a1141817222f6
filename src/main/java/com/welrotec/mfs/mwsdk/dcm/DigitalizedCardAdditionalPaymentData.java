package com.welrotec.mfs.mwsdk.dcm;

/**
 * Additional payment data of a digitized card, as the card service returns it.
 */
public class DigitalizedCardAdditionalPaymentData {
}
