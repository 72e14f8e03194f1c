/*
 * Checks that VLicenseVersion.fromName matches names case-sensitively and returns null for a
 * lowercase near miss.
 */
package com.dalralix.license.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VLicenseVersionTest {

	@Test
	public void fromNameMatchesExactNameOnly() {
		assertEquals(VLicenseVersion.JV4, VLicenseVersion.fromName("JV4"));
		assertNull(VLicenseVersion.fromName("jv4"));
	}
}
