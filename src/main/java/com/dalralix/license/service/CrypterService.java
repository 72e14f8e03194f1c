/*
 * Encrypts license bytes so that DecrypterService.decrypt can restore them.
 */
package com.dalralix.license.service;

public interface CrypterService {

	public byte[] encrypt(byte[] aData) throws VLicenseException;
}
