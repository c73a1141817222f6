package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public class AppToAppData {
}
