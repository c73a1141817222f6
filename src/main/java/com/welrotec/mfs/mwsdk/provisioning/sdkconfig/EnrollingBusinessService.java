package com.welrotec.mfs.mwsdk.provisioning.sdkconfig;

import com.welrotec.mfs.mwsdk.provisioning.model.EnrollmentStatus;
import com.welrotec.mfs.mwsdk.sdkconfig.BusinessService;

public interface EnrollingBusinessService extends BusinessService {
    EnrollmentStatus isEnrolled();
}
