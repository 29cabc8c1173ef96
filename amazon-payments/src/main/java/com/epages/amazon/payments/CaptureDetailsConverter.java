/*
 * Maps Amazon client-model capture details onto this module's CaptureDetails field by field. The
 * price becomes an Amount, the status becomes a CaptureStatus carrying only its state, and the XML
 * calendar timestamp becomes a Joda DateTime.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.Price;
import com.amazonservices.mws.offamazonpayments.model.Status;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

public class CaptureDetailsConverter implements Converter<com.amazonservices.mws.offamazonpayments.model.CaptureDetails, CaptureDetails> {

	@Override
	public CaptureDetails convert(com.amazonservices.mws.offamazonpayments.model.CaptureDetails source) {
		CaptureDetails target = new CaptureDetails();
		target.setCaptureId(source.getAmazonCaptureId());
		target.setCaptureReferenceId(source.getCaptureReferenceId());
		target.setCaptureStatus(getStatus(source.getCaptureStatus()));
		// The conversion goes through GregorianCalendar so the DateTime keeps the calendar's time
		// zone. A missing timestamp throws NullPointerException.
		target.setCreationTimestamp(new DateTime(source.getCreationTimestamp().toGregorianCalendar()));
		target.setCaptureAmount(getAmount(source.getCaptureAmount()));
		return target;
	}
	
	private static Amount getAmount(Price captureAmount) {
		return Amount.create(captureAmount.getCurrencyCode(), captureAmount.getAmount());
	}

	private static CaptureStatus getStatus(Status status) {
		CaptureStatus s = new CaptureStatus();
		// valueOf needs the state string to match a State constant name exactly, case included.
		// Any other value throws IllegalArgumentException, and a null state throws
		// NullPointerException.
		s.setState(CaptureStatus.State.valueOf(status.getState()));
		return s;
	}

}
