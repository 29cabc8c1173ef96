/*
 * Same mapping as `AuthorizationDetailsConverter`, but the source is the model delivered by
 * instant payment notifications. Its `Price` and `Status` types come from the IPN package, so the
 * two converters cannot share code directly. Both produce identical `AuthorizationDetails` beans.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.model.Price;
import com.amazonservices.mws.offamazonpaymentsipn.model.Status;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

public class AuthorizationDetailsIPNConverter
	implements
	Converter<com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails, AuthorizationDetails> {

	@Override
	public AuthorizationDetails convert(com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails source) {
		AuthorizationDetails target = new AuthorizationDetails();
		
		target.setAuthorizationId(source.getAmazonAuthorizationId());
		target.setAuthorizationReferenceId(source.getAuthorizationReferenceId());
		
		// The state name must match a `State` constant exactly, or `valueOf` throws.
		target.setAuthorizationStatus(getStatus(source.getAuthorizationStatus()));
		// The XML calendar is routed through `GregorianCalendar` to build the Joda value.
		target.setCreationTimestamp(new DateTime(source.getCreationTimestamp().toGregorianCalendar()));
		target.setAuthorizationAmount(getAmount(source.getAuthorizationAmount()));
		
		return target;
	}

	private Amount getAmount(Price authorizationAmount) {
		return Amount.create(authorizationAmount.getCurrencyCode(), authorizationAmount.getAmount());
	}
	
	private AuthorizationStatus getStatus(Status status) {		
		AuthorizationStatus s = new AuthorizationStatus();		
		s.setState(AuthorizationStatus.State.valueOf(status.getState()));
		return s;
	}
}
