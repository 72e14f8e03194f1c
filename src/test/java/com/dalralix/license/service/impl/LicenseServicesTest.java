/*
 * Checks the service implementations end to end. It signs with the private store and verifies with
 * the public store, encrypts and decrypts with matching and differing secrets, and round-trips a
 * fingerprint through serialization. Each test builds its services directly, and the store
 * password also serves as the crypt secret.
 */
package com.dalralix.license.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalralix.license.business.SignedContent;
import com.dalralix.license.business.VLicenseVersion;
import com.dalralix.license.business.VProductFingerprintContent;
import com.dalralix.license.provider.LocalCertificateProvider;
import com.dalralix.license.provider.LocalPrivateKeyProvider;
import com.dalralix.license.service.VLicenseException;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;

public class LicenseServicesTest {

	private static final String STORE_PWD = "STORE_SECRET_PLACEHOLDER";

	@Test
	public void signedContentVerifiesUntilAltered() throws VLicenseException {
		SignedContent signed = new SignerServiceImpl(
				new LocalPrivateKeyProvider("/private.store", STORE_PWD, "private.key", "KEY_PASSWORD_PLACEHOLDER"))
				.signContent("license".getBytes(StandardCharsets.UTF_8));
		SignatureVerifierServiceImpl verifier = new SignatureVerifierServiceImpl(
				new LocalCertificateProvider("/public.store", STORE_PWD, "public.key"));
		assertTrue(verifier.verify(signed));
		// SignedContent hands back its own array, so flipping the low bit of its first byte
		// changes the stored content and verify must return false.
		signed.getContent()[0] ^= 1;
		assertFalse(verifier.verify(signed));
	}

	@Test
	public void decryptUndoesEncryptOnlyWithSameSecret() throws VLicenseException {
		byte[] data = "license".getBytes(StandardCharsets.UTF_8);
		// Each call draws a fresh salt and IV, so the 7 input bytes give 16 salt + 12 IV + 7 + 16
		// tag = 51 bytes.
		byte[] crypted = new CrypterServiceImpl(STORE_PWD).encrypt(data);
		assertArrayEquals(data, new DecrypterServiceImpl(STORE_PWD).decrypt(crypted));
		try {
			// Another secret derives another key, so the GCM tag check fails and is reported with
			// the fixed decrypt message.
			new DecrypterServiceImpl("another secret").decrypt(crypted);
			fail("another secret must not decrypt");
		} catch (VLicenseException e) {
			assertEquals("Unable to decrypt content", e.getMessage());
		}
	}

	@Test
	public void fingerprintFieldsSurviveSerialization() throws VLicenseException {
		VProductFingerprintContent content = new VProductFingerprintContent();
		content.setName("product");
		content.setVersion("1.0");
		// A fixed millisecond value keeps the Date comparison after the round trip exact.
		content.setReleaseDate(new Date(1234567890L));
		content.setLicenseRequired(true);
		content.setLicenseVersion(VLicenseVersion.JV4);
		DataSerializerServiceImpl serializer = new DataSerializerServiceImpl();
		// Serializes and reads back in one step, which needs VProductFingerprintContent and every
		// field it writes to be Serializable.
		VProductFingerprintContent read = serializer.deserializeFingerprint(serializer.serialize(content));
		assertEquals("product", read.getName());
		assertEquals("1.0", read.getVersion());
		assertEquals(new Date(1234567890L), read.getReleaseDate());
		assertTrue(read.isLicenseRequired());
		assertEquals(VLicenseVersion.JV4, read.getLicenceVersion());
	}
}
