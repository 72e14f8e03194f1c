package com.dalralix.license.service;

public interface DecrypterService {

	/**
	 * Undoes CrypterService.encrypt; another secret or altered bytes give a VLicenseException.
	 */
	public byte[] decrypt(byte[] aData) throws VLicenseException;
}
