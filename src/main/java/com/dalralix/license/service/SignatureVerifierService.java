package com.dalralix.license.service;

import com.dalralix.license.business.SignedContent;

public interface SignatureVerifierService {

	/**
	 * True when the signature matches the content; false when either was altered.
	 */
	public boolean verify(SignedContent aSignedContent) throws VLicenseException;
}
