/*
 * Holds an address whose fields are set once by the constructor and only read afterwards; the
 * SDK's model class also has setters that change them.
 */
package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class Address {

	private final String name;
	private final String addressLine1;
	private final String addressLine2;
	private final String addressLine3;
	private final String city;
	private final String county;
	private final String district;
	private final String stateOrRegion;
	private final String postalCode;
	private final String countryCode;
	private final String phone;

	public Address(String name, String addressLine1, String addressLine2, String addressLine3, String city, String county, String district, String stateOrRegion, String postalCode, String countryCode, String phone) {
		this.name = name;
		this.addressLine1 = addressLine1;
		this.addressLine2 = addressLine2;
		this.addressLine3 = addressLine3;
		this.city = city;
		this.county = county;
		this.district = district;
		this.stateOrRegion = stateOrRegion;
		this.postalCode = postalCode;
		this.countryCode = countryCode;
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public String getDistrict() {
		return district;
	}

	public String getStateOrRegion() {
		return stateOrRegion;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getPhone() {
		return phone;
	}
}
