/*
 * Runs Main.main with standard output captured. It checks that the printed text reports a true
 * signature result and a VProductFingerprintContent that was read back.
 */
package com.dalralix.license;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	@Test
	public void roundTripVerifiesSignatureAndReadsFingerprintBack() throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			Main.main(new String[0]);
		} finally {
			// Restored in finally so that a failing main does not leave later output going into
			// the buffer.
			System.setOut(out);
		}
		String printed = captured.toString();
		assertTrue(printed, printed.contains("signature result=true"));
		assertTrue(printed, printed.contains("content=com.dalralix.license.business.VProductFingerprintContent@"));
	}
}
