package com.dalralix.license.service;

import java.security.PrivateKey;

/**
 * Source of the key that signs license content.
 */
public interface PrivateKeyProvider {

	public PrivateKey getPrivateKey() throws VLicenseException;
}
