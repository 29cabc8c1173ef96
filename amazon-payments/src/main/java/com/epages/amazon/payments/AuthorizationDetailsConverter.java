/*
 * Spring converter from the Amazon API authorization model to the local `AuthorizationDetails`. It
 * copies the ids and maps the price to `Amount` and the status state to the local enum. It also
 * turns the XML calendar timestamp into a Joda `DateTime`.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.Price;
import com.amazonservices.mws.offamazonpayments.model.Status;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

public class AuthorizationDetailsConverter
	implements
	Converter<com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails, AuthorizationDetails> {

	@Override
	public AuthorizationDetails convert(com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails source) {
		AuthorizationDetails target = new AuthorizationDetails();
		
		target.setAuthorizationId(source.getAmazonAuthorizationId());
		target.setAuthorizationReferenceId(source.getAuthorizationReferenceId());
		
		// `getStatus` throws `IllegalArgumentException` if Amazon's state string is not a `State`
		// constant name.
		target.setAuthorizationStatus(getStatus(source.getAuthorizationStatus()));
		// Any null timestamp, status or amount on the source ends in a `NullPointerException` here
		// or in the helpers.
		target.setCreationTimestamp(new DateTime(source.getCreationTimestamp().toGregorianCalendar()));
		target.setAuthorizationAmount(getAmount(source.getAuthorizationAmount()));
		
		return target;
	}

	/**
	 * Currency code and amount are passed as given to `Amount.create`.
	 */
	private Amount getAmount(Price authorizationAmount) {
		return Amount.create(authorizationAmount.getCurrencyCode(), authorizationAmount.getAmount());
	}
	
	private AuthorizationStatus getStatus(Status status) {		
		// Only the state is carried over; other status fields are not copied.
		AuthorizationStatus s = new AuthorizationStatus();		
		s.setState(AuthorizationStatus.State.valueOf(status.getState()));
		return s;
	}
}
