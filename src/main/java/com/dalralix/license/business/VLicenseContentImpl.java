/*
 * Mutable bean behind VLicenseContent. Each getter returns its field and each setter replaces it,
 * with no validation or copying, so the Date objects are shared with callers. Fields stay null, 0
 * or false until set.
 */
package com.dalralix.license.business;

import java.util.Date;

public class VLicenseContentImpl implements VLicenseContent {

	/**
	 * Either end date may stay null if its setter is never called; nothing here checks them
	 * against issueDate.
	 */
	private Date endLicenseDate;
	private Date endMaintenanceDate;
	private String product;
	private VLicenseVersion licenseVersion;
	private Date issueDate;
	private String issuer;
	private String holder;
	/**
	 * nbUsers and isUnlimitedNbOfUsers are independent. Setting the unlimited flag to true leaves
	 * nbUsers at whatever was last set, for example 0.
	 */
	private int nbUsers;
	private boolean isUnlimitedNbOfUsers;
	private VLicenseType licenseType;
	
	@Override
	public Date getEndLicenseDate() {
		return endLicenseDate;
	}
	@Override
	public String getProduct() {
		return product;
	}
	@Override
	public VLicenseVersion getLicenseVersion() {
		return licenseVersion;
	}
	@Override
	public Date getIssueDate() {
		return issueDate;
	}
	@Override
	public Date getEndMaintenanceDate() {
		return endMaintenanceDate;
	}
	@Override
	public String getIssuer() {
		return issuer;
	}
	@Override
	public String getHolder() {
		return holder;
	}
	@Override
	public int getNbUsers() {
		return nbUsers;
	}
	@Override
	public boolean isUnlimitedNbOfUsers() {
		return isUnlimitedNbOfUsers;
	}
	@Override
	public VLicenseType getLicenseType() {
		return licenseType;
	}
	public void setEndLicenseDate(Date endLicenseDate) {
		this.endLicenseDate = endLicenseDate;
	}
	public void setEndMaintenanceDate(Date endMaintenanceDate) {
		this.endMaintenanceDate = endMaintenanceDate;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public void setLicenseVersion(VLicenseVersion licenseVersion) {
		this.licenseVersion = licenseVersion;
	}
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}
	public void setHolder(String holder) {
		this.holder = holder;
	}
	public void setNbUsers(int nbUsers) {
		this.nbUsers = nbUsers;
	}
	/**
	 * Writes the isUnlimitedNbOfUsers field read by the getter of the same name.
	 */
	public void setUnlimitedNbOfUsers(boolean isUnlimitedNbOfUsers) {
		this.isUnlimitedNbOfUsers = isUnlimitedNbOfUsers;
	}
	public void setLicenseType(VLicenseType licenseType) {
		this.licenseType = licenseType;
	}
}
