/*
 * Read-only view of license terms: product, version, issuer, holder, dates, user count and type.
 */
package com.dalralix.license.business;

import java.util.Date;

public interface VLicenseContent {
	
	public String getProduct();
	
	public VLicenseVersion getLicenseVersion();
	
	public Date getIssueDate();
	
	public Date getEndLicenseDate();
	
	public Date getEndMaintenanceDate();
	
	public String getIssuer();
	
	public String getHolder();
	
	public int getNbUsers();
	
	public boolean isUnlimitedNbOfUsers() ;
	
	public VLicenseType getLicenseType(); 

}
