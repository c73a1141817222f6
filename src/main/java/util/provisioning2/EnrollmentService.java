package util.provisioning2;

import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.EnrollingBusinessService;

/**
 * The SDK's enrolment service as its internals see it (ProvisioningServiceManager's enrolling service).
 */
public interface EnrollmentService extends EnrollingBusinessService {
}
