/*
 * Performs the same mapping as CaptureDetailsConverter, but from the instant-payment-notification
 * model types, so capture details delivered by notification take the same CaptureDetails shape as
 * details fetched through the client.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.model.Price;
import com.amazonservices.mws.offamazonpaymentsipn.model.Status;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

public class CaptureDetailsIPNConverter implements Converter<com.amazonservices.mws.offamazonpaymentsipn.model.CaptureDetails, CaptureDetails> {

	@Override
	public CaptureDetails convert(com.amazonservices.mws.offamazonpaymentsipn.model.CaptureDetails source) {
		CaptureDetails target = new CaptureDetails();
		target.setCaptureId(source.getAmazonCaptureId());
		target.setCaptureReferenceId(source.getCaptureReferenceId());
		target.setCaptureStatus(getStatus(source.getCaptureStatus()));
		// A missing timestamp throws NullPointerException. The GregorianCalendar step keeps the
		// time zone.
		target.setCreationTimestamp(new DateTime(source.getCreationTimestamp().toGregorianCalendar()));
		target.setCaptureAmount(getAmount(source.getCaptureAmount()));
		return target;
	}
	
	private static Amount getAmount(Price captureAmount) {
		return Amount.create(captureAmount.getCurrencyCode(), captureAmount.getAmount());
	}

	private static CaptureStatus getStatus(Status status) {
		CaptureStatus s = new CaptureStatus();
		// An unknown state name throws IllegalArgumentException, and a null state throws
		// NullPointerException.
		s.setState(CaptureStatus.State.valueOf(status.getState()));
		return s;
	}
}
