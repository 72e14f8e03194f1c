/*
 * License categories that VLicenseContent.getLicenseType can report.
 */
package com.dalralix.license.business;

public enum VLicenseType {
	ACADEMIC,
	COMMERCIAL,
	COMMUNITY,
	DEMONSTRATION,
	DEVELOPER,
	NON_PROFIT,
	OPEN_SOURCE,
	OLD;
}
