package com.dalralix.license.service.impl;

import com.dalralix.license.service.DecrypterService;
import com.dalralix.license.service.VLicenseException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Reads the salt, IV and cipher text that CrypterServiceImpl writes. The GCM tag makes another
 * secret or altered bytes fail instead of giving garbage.
 */
public class DecrypterServiceImpl implements DecrypterService {

	private final String secret;

	public DecrypterServiceImpl(String aSecret) {
		secret = aSecret;
	}

	@Override
	public byte[] decrypt(byte[] aData) throws VLicenseException {
		int header = CrypterServiceImpl.SALT_LENGTH + CrypterServiceImpl.IV_LENGTH;
		try {
			Cipher cipher = Cipher.getInstance(CrypterServiceImpl.CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, CrypterServiceImpl.deriveKey(secret, aData),
					new GCMParameterSpec(CrypterServiceImpl.TAG_BITS, aData, CrypterServiceImpl.SALT_LENGTH,
							CrypterServiceImpl.IV_LENGTH));
			return cipher.doFinal(aData, header, aData.length - header);
		} catch (GeneralSecurityException e) {
			throw new VLicenseException("Unable to decrypt content", e);
		}
	}
}
