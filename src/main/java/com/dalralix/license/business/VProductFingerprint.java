/*
 * Read-only description of a product release, including whether it needs a license and which
 * license version.
 */
package com.dalralix.license.business;

import java.util.Date;

public interface VProductFingerprint {
	
	public String getName();
	
	public String getVersion();
	
	public Date getReleaseDate();
	
	public boolean isLicenseRequired();
	
	public VLicenseVersion getLicenceVersion();
}
