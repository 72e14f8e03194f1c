/*
 * License format versions, each with a lookup name and an order number: 1 for JV3, 2 for JV4 and 3
 * for JV5.
 */
package com.dalralix.license.business;

public enum VLicenseVersion {
	
	JV3("JV3",1),
	JV4("JV4", 2),
	JV5("JV5", 3);
	
	private String name;
	private int order;
	
	private VLicenseVersion(String aName, int aOrder) {
		name = aName;
		order = aOrder;
	}

	public String getName() {
		return name;
	}

	public int getOrder() {
		return order;
	}
	
	
	/**
	 * Linear, case-sensitive scan that returns null when nothing matches; fromName("jv5") and
	 * fromName(null) both give null.
	 */
	public static VLicenseVersion fromName(String aName) {
		for(VLicenseVersion lv : values()) {
			if(lv.getName().equals(aName)) {
				return lv;
			}
		}
		return null;
	}

}
