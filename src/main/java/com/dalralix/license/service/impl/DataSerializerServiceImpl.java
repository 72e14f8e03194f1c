/*
 * Turns objects into bytes with Java serialization and back again. serialize writes any
 * Serializable, and the two typed readers share one private reader and cast its result. I/O
 * failures and class-lookup failures both become VLicenseException, so callers handle one checked
 * type.
 */
package com.dalralix.license.service.impl;

import com.dalralix.license.business.SignedContent;
import com.dalralix.license.business.VProductFingerprintContent;
import com.dalralix.license.service.VLicenseException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization of the fingerprint and of the signed wrapper.
 */
public class DataSerializerServiceImpl {

	public byte[] serialize(Serializable aObject) throws VLicenseException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
			oos.writeObject(aObject);
		} catch (IOException e) {
			throw new VLicenseException("Unable to serialize content", e);
		}
		// Taken after the try block has closed oos, which flushes any buffered bytes into bos.
		return bos.toByteArray();
	}

	public SignedContent deserializeSignedContent(byte[] aData) throws VLicenseException {
		// Bytes that hold another type throw ClassCastException here, not VLicenseException.
		return (SignedContent) deserialize(aData);
	}

	public VProductFingerprintContent deserializeFingerprint(byte[] aData) throws VLicenseException {
		return (VProductFingerprintContent) deserialize(aData);
	}

	/**
	 * Empty or truncated input throws an IOException from the ObjectInputStream constructor or
	 * from readObject, and this reports it as VLicenseException.
	 */
	private Object deserialize(byte[] aData) throws VLicenseException {
		try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(aData))) {
			return ois.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new VLicenseException("Unable to deserialize content", e);
		}
	}
}
