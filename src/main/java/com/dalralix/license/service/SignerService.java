package com.dalralix.license.service;

import com.dalralix.license.business.SignedContent;

public interface SignerService {

	/**
	 * Signs the bytes and wraps them with their signature.
	 */
	public SignedContent signContent(byte[] aContent) throws VLicenseException;
}
