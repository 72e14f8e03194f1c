package com.dalralix.license.service.impl;

import com.dalralix.license.service.CrypterService;
import com.dalralix.license.service.VLicenseException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM under a key derived from the secret with PBKDF2. The output is the random salt, then the
 * random IV, then the cipher text with its tag; DecrypterServiceImpl reads that same layout.
 */
public class CrypterServiceImpl implements CrypterService {

	static final String CIPHER = "AES/GCM/NoPadding";
	static final int SALT_LENGTH = 16;
	static final int IV_LENGTH = 12;
	static final int TAG_BITS = 128;
	private static final int ITERATIONS = 65536;
	private static final int KEY_BITS = 256;

	private static final SecureRandom RANDOM = new SecureRandom();

	private final String secret;

	public CrypterServiceImpl(String aSecret) {
		secret = aSecret;
	}

	@Override
	public byte[] encrypt(byte[] aData) throws VLicenseException {
		byte[] saltAndIv = new byte[SALT_LENGTH + IV_LENGTH];
		RANDOM.nextBytes(saltAndIv);
		try {
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, deriveKey(secret, saltAndIv),
					new GCMParameterSpec(TAG_BITS, saltAndIv, SALT_LENGTH, IV_LENGTH));
			byte[] crypted = cipher.doFinal(aData);
			byte[] output = new byte[saltAndIv.length + crypted.length];
			System.arraycopy(saltAndIv, 0, output, 0, saltAndIv.length);
			System.arraycopy(crypted, 0, output, saltAndIv.length, crypted.length);
			return output;
		} catch (GeneralSecurityException e) {
			throw new VLicenseException("Unable to encrypt content", e);
		}
	}

	/**
	 * Derives the AES key from the secret and the salt that leads aSaltAndIv.
	 */
	static SecretKey deriveKey(String aSecret, byte[] aSaltAndIv) throws GeneralSecurityException {
		byte[] salt = new byte[SALT_LENGTH];
		System.arraycopy(aSaltAndIv, 0, salt, 0, SALT_LENGTH);
		PBEKeySpec spec = new PBEKeySpec(aSecret.toCharArray(), salt, ITERATIONS, KEY_BITS);
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		return new SecretKeySpec(key, "AES");
	}
}
