/*
 * Checks that the local clock agrees with Amazon's server time to within 15 minutes. If the check
 * is enabled, it GETs the MWS root as XML and parses the server timestamp. It then compares that
 * timestamp with `SystemTime` and returns false when the skew is out of range. When the check is
 * disabled, it returns true without any network call.
 */
package com.epages.amazon.payments;

import com.epages.commons.time.SystemTime;

import javax.inject.Inject;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AwsPaymentsPingService {
	private static final Logger log = LoggerFactory.getLogger(AwsPaymentsPingService.class);
	
	@Inject
	public boolean checkTimestampDifference(AmazonPaymentsConfig config) {
		if(config.isSynchronizationCheckEnabled()) {
			
			Client client = ClientBuilder.newClient();
			WebTarget target = client.target("https://mws.amazonservices.com");
			AwsPaymentsPingResponse resp;
			try {
				resp = target
					.request(MediaType.APPLICATION_XML)
					.get(AwsPaymentsPingResponse.class);
			} finally {
				// The client is closed even if the request or unmarshalling throws; such failures
				// propagate to the caller.
				client.close();
			}
			
			DateTime timestamp = DateTime.parse(resp.getTimestamp().getTimestamp());
			DateTime localTimestamp = SystemTime.asDate();
			// With local time 12:00, a server time of 11:44 fails; 11:45 or 12:15 exactly still
			// passes, since both bounds are exclusive.
			boolean delta = timestamp.isBefore(localTimestamp.minusMinutes(15))
					|| timestamp.isAfter(localTimestamp.plusMinutes(15));
			// Logged as server minus local milliseconds, so a positive value means the server is
			// ahead.
			log.info("time diff = {}", timestamp.getMillis() - localTimestamp.getMillis());
			if(delta) {
				log.error("time diff is too big");
				return false;
			}
		}
		return true;
	}
}
