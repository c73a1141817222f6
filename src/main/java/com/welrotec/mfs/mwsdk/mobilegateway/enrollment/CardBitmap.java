package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface CardBitmap {
}
