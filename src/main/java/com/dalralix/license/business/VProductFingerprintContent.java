/*
 * Serializable bean for VProductFingerprint, filled through its setters. Main serializes it, signs
 * it and decodes it again after verification.
 */
package com.dalralix.license.business;

import java.io.Serializable;
import java.util.Date;

public class VProductFingerprintContent implements VProductFingerprint, Serializable {

	private String name;

	private String version;
	
	/**
	 * Stored and returned by reference, so callers share the Date instance.
	 */
	private Date releaseDate;
	
	/**
	 * Defaults to false until setLicenseRequired is called.
	 */
	private boolean isLicenseRequired;
	
	/**
	 * Read through getLicenceVersion, spelled with a c, and written through setLicenseVersion.
	 */
	private VLicenseVersion licenseVersion;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getVersion() {
		return version;
	}
	
	@Override
	public Date getReleaseDate() {
		return releaseDate;
	}

	@Override
	public boolean isLicenseRequired() {
		return isLicenseRequired;
	}

	public void setName(String aName) {
		name = aName;
	}

	public void setVersion(String aVersion) {
		version = aVersion;
	}
	
	public void setReleaseDate(Date aReleaseDate) {
		releaseDate = aReleaseDate;
	}
	public void setLicenseRequired(boolean aIsLicenseRequired) {
		isLicenseRequired = aIsLicenseRequired;
	}


	@Override
	public VLicenseVersion getLicenceVersion() {
		return licenseVersion;
	}
	
	public void setLicenseVersion(VLicenseVersion aLicenseVersion) {
		licenseVersion = aLicenseVersion;
	}

}
