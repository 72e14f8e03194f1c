/*
 * Produces a SHA256withRSA signature over the given bytes with the provider's private key. It
 * pairs the same array, not a copy, with that signature in a SignedContent.
 */
package com.dalralix.license.service.impl;

import com.dalralix.license.business.SignedContent;
import com.dalralix.license.service.PrivateKeyProvider;
import com.dalralix.license.service.SignerService;
import com.dalralix.license.service.VLicenseException;

import java.security.GeneralSecurityException;
import java.security.Signature;

/**
 * Signs with the provider's RSA key; SignatureVerifierServiceImpl checks with the same algorithm.
 */
public class SignerServiceImpl implements SignerService {

	/**
	 * SignatureVerifierServiceImpl reads this too, so changing it changes both sides. Signatures
	 * made under the old value would then no longer verify.
	 */
	static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

	private final PrivateKeyProvider privateKeyProvider;

	public SignerServiceImpl(PrivateKeyProvider aPrivateKeyProvider) {
		privateKeyProvider = aPrivateKeyProvider;
	}

	@Override
	public SignedContent signContent(byte[] aContent) throws VLicenseException {
		try {
			Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
			signature.initSign(privateKeyProvider.getPrivateKey());
			signature.update(aContent);
			// aContent is stored without copying, so any later change to it makes verification
			// fail.
			return new SignedContent(aContent, signature.sign());
		} catch (GeneralSecurityException e) {
			throw new VLicenseException("Unable to sign content", e);
		}
	}
}
