/*
 * Exposes an Amazon `Address` as a JAXB-serializable bean whose elements come out in a fixed
 * order. Each getter reads straight from the wrapped address. The only exception is the single
 * Amazon name, which is split into first and last name by `AwsFullname`.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.Address;

import javax.xml.bind.annotation.XmlType;

/**
 * Element order for XML/JSON output; a new getter must be added here too or the JAXB type model
 * rejects it.
 */
@XmlType(propOrder = {"firstName", "lastName", "addressLine1", "addressLine2", "addressLine3"
	                , "city", "county", "district", "stateOrRegion", "postalCode", "countryCode", "phone"})

/* Adapter over the Amazon address */
final class AddressInfo {
	private Address delegate;
	
	public AddressInfo(Address amazonAddress) {
		this.delegate = amazonAddress;		
	}

	// Both name getters parse the same full name, e.g. "Doe, John" or "John Doe" gives first name
	// "John".
	public String getFirstName() {
		return AwsFullname.getFirstName(delegate.getName());
	}

	// A one-word name such as "Madonna" yields last name "Madonna" and an empty first name.
	public String getLastName() {
		return AwsFullname.getLastName(delegate.getName());
	}

	public String getAddressLine1() {
		return delegate.getAddressLine1();
	}

	public String getAddressLine2() {
		return delegate.getAddressLine2();
	}

	public String getAddressLine3() {
		return delegate.getAddressLine3();
	}
	
	public String getCity() {
		return delegate.getCity();
	}
	
	public String getCounty() {
		return delegate.getCounty();
	}
	
	public String getDistrict() {
		return delegate.getDistrict();
	}
	
	public String getStateOrRegion() {
		return delegate.getStateOrRegion();
	}
	
	public String getPostalCode() {
		return delegate.getPostalCode();
	}
	
	public String getCountryCode() {
		return delegate.getCountryCode();
	}
	
	public String getPhone() {
		return delegate.getPhone();
	}	
}
