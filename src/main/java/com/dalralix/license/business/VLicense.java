/*
 * Wraps a license as a byte array, kept and returned by reference with no copy.
 */
package com.dalralix.license.business;

public class VLicense {

	
	private final byte[] value;
	
	
	public VLicense(byte[] aValue) {
		value = aValue;
	}
	
	public byte[] getValue() {
		return value;
	}
}
