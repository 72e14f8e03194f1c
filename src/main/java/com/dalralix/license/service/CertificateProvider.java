package com.dalralix.license.service;

import java.security.cert.Certificate;

/**
 * Source of the certificate whose public key checks signatures.
 */
public interface CertificateProvider {

	public Certificate getCertificate() throws VLicenseException;
}
