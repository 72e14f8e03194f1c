/*
 * Supplies one certificate from a JKS keystore read from a classpath resource stored as Base64
 * text. On the first getCertificate call the resource is decoded and loaded into a KeyStore, which
 * is kept in a field and reused by later calls. Checked failures from locating, instantiating or
 * loading the store are rethrown as VLicenseException, each with a message naming the cause.
 */
package com.dalralix.license.provider;

import com.dalralix.license.service.CertificateProvider;
import com.dalralix.license.service.VLicenseException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import org.apache.commons.codec.binary.Base64InputStream;

public class LocalCertificateProvider implements CertificateProvider {

	private static final String JKS = "JKS";
	
	/**
	 * Null until getPublicKeyStore first runs, then reused by every later call.
	 */
	private KeyStore publicKeyStore;
	
	private final String localStorePath;
	
	private final String keyStorePwd;
	
	private final String certificateAlias;
	
	public LocalCertificateProvider(String aLocalStorePath, String aKeyStorePwd, String aCertificateAlias) {
		localStorePath = aLocalStorePath;
		keyStorePwd = aKeyStorePwd;
		certificateAlias = aCertificateAlias;
	}
	
	@Override
	public Certificate getCertificate() throws VLicenseException {
		KeyStore localKeyStore = getPublicKeyStore();
		try {
			// Returns null when no entry exists under certificateAlias. KeyStore.getCertificate
			// throws KeyStoreException only for a keystore that has not been loaded.
			return localKeyStore.getCertificate(certificateAlias);
		} catch (KeyStoreException e) {
			throw new VLicenseException("keystore is not initialized", e);
		}
	}
	
	private KeyStore getPublicKeyStore() throws VLicenseException {
		if(publicKeyStore == null) {
			try {
				publicKeyStore = KeyStore.getInstance(JKS);
				BufferedInputStream bis = null;
				// Class.getResourceAsStream resolves a leading slash from the classpath root, as
				// with "/public.store", and returns null when the resource is absent.
				InputStream is = this.getClass().getResourceAsStream(localStorePath);
				if(is == null) {
					throw new VLicenseException("Unable to find key store " + localStorePath);
				}
				//Do base 64 decoding here
				Base64InputStream base64is = new Base64InputStream(is);
				
				// The resource is Base64-decoded while it is read, so load sees raw JKS bytes; the
				// buffer holds 5*1024 = 5120 bytes.
				bis = new BufferedInputStream(base64is, 5*1024);
				
				// KeyStore.load reports both a wrong store password and corrupt data as
				// IOException, hence the wording of the IOException message below.
				publicKeyStore.load(bis, keyStorePwd.toCharArray());
				bis.close();
			} catch (KeyStoreException e) {
				throw new VLicenseException("Unsupported keystore provider 'JKS'", e);
			} catch (NoSuchAlgorithmException e) {
				throw new VLicenseException("Unable to resolve keystore algorithm", e);
			} catch (CertificateException e) {
				throw new VLicenseException("Unable to load keystore certificates", e);
			} catch (IOException e) {
				throw new VLicenseException("Unable to load keystore. Possibly keystore password problem.", e);
			} 

		}
		return publicKeyStore;
	}

}
