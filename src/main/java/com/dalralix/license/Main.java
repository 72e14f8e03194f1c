/*
 * Runs one round trip of the license pipeline. It builds a product fingerprint, serializes it,
 * signs it with a private key from a keystore resource, serializes the signed result and encrypts
 * it, then prints the ciphertext as Base64. It then decrypts those bytes, deserializes them as
 * SignedContent and verifies the signature with a certificate from a second keystore resource.
 * Each step consumes the previous step's output, so the calls must run in this order.
 */
package com.dalralix.license;

import com.dalralix.license.business.SignedContent;
import com.dalralix.license.business.VLicenseVersion;
import com.dalralix.license.business.VProductFingerprintContent;
import com.dalralix.license.provider.LocalCertificateProvider;
import com.dalralix.license.provider.LocalPrivateKeyProvider;
import com.dalralix.license.service.CrypterService;
import com.dalralix.license.service.DecrypterService;
import com.dalralix.license.service.SignatureVerifierService;
import com.dalralix.license.service.SignerService;
import com.dalralix.license.service.impl.CrypterServiceImpl;
import com.dalralix.license.service.impl.DataSerializerServiceImpl;
import com.dalralix.license.service.impl.DecrypterServiceImpl;
import com.dalralix.license.service.impl.SignatureVerifierServiceImpl;
import com.dalralix.license.service.impl.SignerServiceImpl;

import java.util.Date;

import org.apache.commons.codec.binary.Base64;

public class Main {

	public static void main(String[] args) throws Throwable {
		DataSerializerServiceImpl serializerService = new DataSerializerServiceImpl();
		// Signing test.
		SignerService signerService = new SignerServiceImpl(
				new LocalPrivateKeyProvider("/private.store", "STORE_SECRET_PLACEHOLDER", "private.key", "KEY_PASSWORD_PLACEHOLDER"));
		// The crypter and the decrypter below are built with the same string, so both ends of the
		// round trip use the same value.
		CrypterService crypterService = new CrypterServiceImpl("STORE_SECRET_PLACEHOLDER");
		DecrypterService decrypterService = new DecrypterServiceImpl("STORE_SECRET_PLACEHOLDER");
		SignatureVerifierService signatureVerifier = new SignatureVerifierServiceImpl(
				new LocalCertificateProvider("/public.store", "STORE_SECRET_PLACEHOLDER", "public.key"));
		VProductFingerprintContent content = new VProductFingerprintContent();
		content.setLicenseRequired(true);
		content.setReleaseDate(new Date());
		content.setLicenseVersion(VLicenseVersion.JV5);
		content.setName("example product");
		content.setVersion("version1.2.3");
		// The fingerprint is serialized before signing, and the resulting SignedContent is
		// serialized again before encryption.
		SignedContent signedContent = signerService.signContent(serializerService.serialize(content));
		byte[] cryptedContent = crypterService.encrypt(serializerService.serialize(signedContent));
		System.out.println("crypted content =\n" + Base64.encodeBase64String(cryptedContent));
		byte[] decryptedContent = decrypterService.decrypt(cryptedContent);
		// Mirrors the serialize call before encryption, turning the decrypted bytes back into a
		// SignedContent.
		SignedContent resolvedSignedContent = serializerService.deserializeSignedContent(decryptedContent);
		boolean result = signatureVerifier.verify(resolvedSignedContent);
		System.out.println("signature result=" + result);

		// The fingerprint is decoded and printed whatever the verification result was; result is
		// only printed, never checked.
		VProductFingerprintContent decodedContent = serializerService
				.deserializeFingerprint(resolvedSignedContent.getContent());
		System.out.println("content=" + decodedContent);
	}
}
