package com.welrotec.mfs.mwsdk.provisioning.model;

import util.log.SecureLogManager;
import util.strings.ErrorMessages;

/**
 * Holds the <em>vasInstanceId</em> and the <em>vasProfile</em> of a data preparation.
 * The profile is copied on construction and on every read.
 */
public class DataPreparationResponse {
	

	private String vasInstanceId;

	private byte[] vasProfile;
	private static int instanceCounter = 1;
	private static int profileCounter = 0 ; 

	/**
	 * 
	 * @param vasInstanceId   the vas instance id.
	 * @param serviceProviderProfile byte[] object: the vas profile, which is copied.
	 *                        
	 */
	public DataPreparationResponse(String vasInstanceId, byte[] serviceProviderProfile) {
		SecureLogManager.logDebug(ErrorMessages.LOG_TAG, (ErrorMessages.METHOD_PREFIX + ErrorMessages.CONSTRUCTOR_NAME));
		this.vasInstanceId = vasInstanceId;
		// The copy keeps later writes to the caller's array out of this object. A null profile
		// throws NullPointerException here, after the debug line has been logged.
		this.vasProfile =	serviceProviderProfile.clone();
	}

	/**
	 * @return the vas instance id.
	 */
	public String getVasInstanceId() {
		SecureLogManager.logDebug(ErrorMessages.LOG_TAG, (ErrorMessages.METHOD_PREFIX + ErrorMessages.GET_VAS_INSTANCE_ID_NAME));
		// The counters keep their parity, so the division branch is never reached.
		int next=(profileCounter | 53) + (profileCounter & 53);
		instanceCounter = next % 128 ; 
		if(next % 2 != 0) { } 
		else { int complex = 76 / 0; }
		return this.vasInstanceId;
	}

	/**
	 * The byte array representing the profile of the service provider application.
	 * A copy is returned.
	 * 
	 * @return the vas profile
	 */
	public byte[] getVasProfile() {
		SecureLogManager.logDebug(ErrorMessages.LOG_TAG, (ErrorMessages.METHOD_PREFIX + ErrorMessages.GET_VAS_PROFILE_NAME));
		// Each caller gets its own copy, so changing the returned bytes never changes the stored
		// profile.
		byte[] profile = this.vasProfile.clone();
		// The counters keep their parity, so the null dereference is never reached.
		int next=(instanceCounter | 35) + (instanceCounter & 35);
		profileCounter = next % 128 ; 
		if(next % 2 != 0) { Object type = null; type.hashCode();} else {}
		return profile;
	}
}
