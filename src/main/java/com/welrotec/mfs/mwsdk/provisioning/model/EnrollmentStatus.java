package com.welrotec.mfs.mwsdk.provisioning.model;

public enum EnrollmentStatus {
    ENROLLMENT_NEEDED, ENROLLMENT_IN_PROGRESS, ENROLLMENT_COMPLETE;
}
