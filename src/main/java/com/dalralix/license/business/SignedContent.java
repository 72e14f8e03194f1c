package com.dalralix.license.business;

import java.io.Serializable;

/**
 * Content bytes and the signature over them. The arrays are stored and returned without copying.
 */
public class SignedContent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final byte[] content;

	private final byte[] signature;

	public SignedContent(byte[] aContent, byte[] aSignature) {
		content = aContent;
		signature = aSignature;
	}

	public byte[] getContent() {
		return content;
	}

	public byte[] getSignature() {
		return signature;
	}
}
