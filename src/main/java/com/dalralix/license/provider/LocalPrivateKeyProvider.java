/*
 * Supplies one private key from a JKS keystore read from a classpath resource stored as Base64
 * text. The store is decoded and loaded on the first getPrivateKey call, kept in a field and
 * reused afterwards. The store password opens the keystore, and a separate key password then
 * recovers the entry under keyAlias. Checked failures are rethrown as VLicenseException.
 */
package com.dalralix.license.provider;

import com.dalralix.license.service.PrivateKeyProvider;
import com.dalralix.license.service.VLicenseException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.apache.commons.codec.binary.Base64InputStream;

public class LocalPrivateKeyProvider implements PrivateKeyProvider {

	private static final String JKS = "JKS";
	
	/**
	 * Null until getPrivateKeyStore first runs, then reused by every later call.
	 */
	private KeyStore privateKeyStore;
	
	private final String localStorePath;
	
	private final String storePwd;
	
	private final String keyAlias;
	
	/**
	 * Differs from storePwd: this one unlocks the key entry itself, not the keystore file.
	 */
	private final String keyPwd;
	
	
	public LocalPrivateKeyProvider(String aLocalStorePath, String aStorePwd, String aKeyAlias, String aKeyPwd) {
		localStorePath = aLocalStorePath;
		storePwd = aStorePwd;
		keyAlias = aKeyAlias;
		keyPwd = aKeyPwd;
	}
	
	@Override
	public PrivateKey getPrivateKey() throws VLicenseException {
		KeyStore localKeyStore = getPrivateKeyStore();
		try {
			// getKey returns null for a missing alias, and the cast passes null through. A
			// non-private key under the alias makes the cast throw ClassCastException, which is
			// not wrapped here.
			return (PrivateKey) localKeyStore.getKey(keyAlias, keyPwd.toCharArray());
		} catch (KeyStoreException e) {
			throw new VLicenseException("keystore is not initialized", e);
		} catch (UnrecoverableKeyException e) {
			// Raised when keyPwd does not recover the key, even if the store itself loaded with
			// storePwd.
			throw new VLicenseException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new VLicenseException(e);
		}
	}
	
	private KeyStore getPrivateKeyStore() throws VLicenseException {
		if(privateKeyStore == null) {
			try {
				privateKeyStore = KeyStore.getInstance(JKS);
				BufferedInputStream bis = null;
				// Resolved from the classpath root when the path starts with a slash, as in
				// "/private.store"; null means the resource was not found.
				InputStream is = this.getClass().getResourceAsStream(localStorePath);
				if(is == null) {
					throw new VLicenseException("Unable to find key store " + localStorePath);
				}
				//Do base 64 decoding here
				Base64InputStream base64is = new Base64InputStream(is);
				
				// Reads the Base64-decoded stream through a 5*1024 = 5120-byte buffer, so load
				// sees raw JKS bytes.
				bis = new BufferedInputStream(base64is, 5*1024);
				
				// A wrong storePwd or corrupt data surfaces as IOException, hence the wording of
				// the IOException message below.
				privateKeyStore.load(bis, storePwd.toCharArray());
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
		return privateKeyStore;
	}

}
