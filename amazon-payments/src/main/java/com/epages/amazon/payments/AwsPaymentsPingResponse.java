/*
 * JAXB binding for the XML reply of the Amazon MWS root endpoint. The `PingResponse` root in the
 * MWS namespace holds a `Timestamp` element, which `AwsPaymentsPingService` reads to compare
 * clocks.
 */
package com.epages.amazon.payments;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PingResponse", namespace="https://mws.amazonservices.com")
public class AwsPaymentsPingResponse {

    private AwsPaymentsTimestamp timestamp;
    
    /**
     * The element name must match the reply exactly, or the timestamp stays null.
     */
    @XmlElement(name = "Timestamp")
    public AwsPaymentsTimestamp getTimestamp() {        
        return timestamp;
    }

    public void setTimestamp(AwsPaymentsTimestamp timestamp) {
        this.timestamp = timestamp;
    }

	@Override
	public String toString() {
		return String.format("PingResponse [timestamp=%s]", timestamp);
	}    
}
