package com.dalralix.license.service;

/**
 * Checked failure of any license step: reading a store, signing, verifying, crypting or
 * serializing.
 */
public class VLicenseException extends Exception {

	private static final long serialVersionUID = 1L;

	public VLicenseException(String aMessage) {
		super(aMessage);
	}

	public VLicenseException(String aMessage, Throwable aCause) {
		super(aMessage, aCause);
	}

	public VLicenseException(Throwable aCause) {
		super(aCause);
	}
}
