/*
 * Exercises the keystore-backed key and certificate providers against the test stores. It covers a
 * good load, a missing store, a wrong store or key password, and an unknown alias. Most failures
 * are matched on the exact VLicenseException message through assertFails, so changing a provider's
 * message text breaks these tests.
 */
package com.dalralix.license.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalralix.license.service.VLicenseException;

import java.security.UnrecoverableKeyException;
import java.security.interfaces.RSAPrivateKey;

import org.junit.Test;

public class LocalProvidersTest {

	private static final String STORE_PWD = "STORE_SECRET_PLACEHOLDER";
	private static final String KEY_PWD = "KEY_PASSWORD_PLACEHOLDER";

	@Test
	public void loadsKeyAndCertificateFromStores() throws VLicenseException {
		// The key must be RSA to suit the SHA256withRSA signer.
		assertTrue(new LocalPrivateKeyProvider("/private.store", STORE_PWD, "private.key", KEY_PWD)
				.getPrivateKey() instanceof RSAPrivateKey);
		assertNotNull(new LocalCertificateProvider("/public.store", STORE_PWD, "public.key").getCertificate());
	}

	@Test
	public void missingStoreResourceFails() {
		assertFails(() -> new LocalPrivateKeyProvider("/missing.store", STORE_PWD, "private.key", KEY_PWD).getPrivateKey(),
				"Unable to find key store /missing.store");
		assertFails(() -> new LocalCertificateProvider("/missing.store", STORE_PWD, "public.key").getCertificate(),
				"Unable to find key store /missing.store");
	}

	@Test
	public void wrongStorePasswordFails() {
		String message = "Unable to load keystore. Possibly keystore password problem.";
		// Both providers are expected to give the same message for a wrong store password.
		assertFails(() -> new LocalPrivateKeyProvider("/private.store", "wrong", "private.key", KEY_PWD).getPrivateKey(),
				message);
		assertFails(() -> new LocalCertificateProvider("/public.store", "wrong", "public.key").getCertificate(), message);
	}

	@Test
	public void wrongKeyPasswordFails() {
		try {
			new LocalPrivateKeyProvider("/private.store", STORE_PWD, "private.key", "wrong").getPrivateKey();
			fail("a wrong key password must fail");
		} catch (VLicenseException e) {
			// Only the cause type is checked: a wrong key password shows up as
			// UnrecoverableKeyException wrapped in VLicenseException.
			assertTrue(e.getCause() instanceof UnrecoverableKeyException);
		}
	}

	@Test
	public void unknownAliasGivesNull() throws VLicenseException {
		// An alias absent from the store yields null rather than an exception.
		assertNull(new LocalPrivateKeyProvider("/private.store", STORE_PWD, "unknown", KEY_PWD).getPrivateKey());
		assertNull(new LocalCertificateProvider("/public.store", STORE_PWD, "unknown").getCertificate());
	}

	/**
	 * Lets each lambda throw the checked VLicenseException, which a plain Supplier could not.
	 */
	private interface Load {
		Object run() throws VLicenseException;
	}

	private static void assertFails(Load aLoad, String aMessage) {
		try {
			aLoad.run();
			// fail throws AssertionError, which the catch below does not take, so a load that
			// succeeds fails the test.
			fail("expected: " + aMessage);
		} catch (VLicenseException e) {
			assertEquals(aMessage, e.getMessage());
		}
	}
}
