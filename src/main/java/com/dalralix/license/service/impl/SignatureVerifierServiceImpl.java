/*
 * Checks a SignedContent by feeding its content bytes into a Signature set up from the provider's
 * certificate. The algorithm constant comes from SignerServiceImpl, so both sides always agree.
 */
package com.dalralix.license.service.impl;

import com.dalralix.license.business.SignedContent;
import com.dalralix.license.service.CertificateProvider;
import com.dalralix.license.service.SignatureVerifierService;
import com.dalralix.license.service.VLicenseException;

import java.security.GeneralSecurityException;
import java.security.Signature;

/**
 * Checks signatures against the public key of the provider's certificate.
 */
public class SignatureVerifierServiceImpl implements SignatureVerifierService {

	private final CertificateProvider certificateProvider;

	public SignatureVerifierServiceImpl(CertificateProvider aCertificateProvider) {
		certificateProvider = aCertificateProvider;
	}

	@Override
	public boolean verify(SignedContent aSignedContent) throws VLicenseException {
		try {
			Signature signature = Signature.getInstance(SignerServiceImpl.SIGNATURE_ALGORITHM);
			// initVerify with a Certificate uses that certificate's public key. A provider failure
			// passes through unchanged as its own VLicenseException.
			signature.initVerify(certificateProvider.getCertificate());
			signature.update(aSignedContent.getContent());
			// Altered content or an altered signature gives false. Only GeneralSecurityException
			// paths are turned into VLicenseException.
			return signature.verify(aSignedContent.getSignature());
		} catch (GeneralSecurityException e) {
			throw new VLicenseException("Unable to verify signature", e);
		}
	}
}
