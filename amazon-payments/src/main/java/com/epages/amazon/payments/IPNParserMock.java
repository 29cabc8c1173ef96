/*
 * Implements IPNParser by assembling one AuthorizationNotification from constants. It sets an
 * authorized amount and a fee in the same currency, creation and expiration times converted from
 * fixed strings, a fixed id and reference, and an Open status, all on a single
 * AuthorizationDetails. Each call builds new objects, so a caller that changes the result does not
 * affect later calls.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.NotificationsException;
import com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationNotification;
import com.amazonservices.mws.offamazonpaymentsipn.model.Price;
import com.amazonservices.mws.offamazonpaymentsipn.model.Status;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ignores both headers and message and always returns the same open authorization notification
 * with a fixed id, reference and amounts.
 */
public class IPNParserMock implements IPNParser {

    private static final Logger log = LoggerFactory.getLogger(IPNParserMock.class);

    @Override
    public INotification execute(Map<String, String> headers, String ipnMessage) throws NotificationsException {
        AuthorizationNotification notification = new AuthorizationNotification();

        Price authorizeAmount = new Price();
        // Amounts go to Price as strings, and this code applies no rounding or scale to them.
        authorizeAmount.setAmount("100");
        authorizeAmount.setCurrencyCode("EUR");

        Price authorizationFee = new Price();
        authorizationFee.setAmount("0");
        authorizationFee.setCurrencyCode("EUR");

        // If parsing fails, the error is only logged and both timestamps stay null in the returned
        // details.
        XMLGregorianCalendar creationTime = null;
        XMLGregorianCalendar expTime = null;
        // The conversions run in order. If the first throws, neither timestamp is set; if only the
        // second throws, creationTime keeps its value and only expTime stays null. When both
        // succeed, expiration lies one calendar month after creation.
        try {
            creationTime = stringToXMLGregorianCalendar("2014-08-06T01:01:01");
            expTime = stringToXMLGregorianCalendar("2014-09-06T01:01:01");
        } catch (DatatypeConfigurationException e) {
            log.error("Error in INotificationParserMock while converting the date from String", e);
        } catch (ParseException e) {
            log.error("Error in INotificationParserMock while converting the date from String", e);
        }

        Status status = new Status();
        status.setState("Open");

        com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails authDetails = new com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails();
        authDetails.setAmazonAuthorizationId("S02-6894414-3304205-A069181");
        authDetails.setAuthorizationReferenceId("mock-ref-id-epj");

        authDetails.setAuthorizationAmount(authorizeAmount);
        authDetails.setCreationTimestamp(creationTime);
        authDetails.setExpirationTimestamp(expTime);

        authDetails.setAuthorizationFee(authorizationFee);
        // Status carries only its state here, because no other field of it is set.
        authDetails.setAuthorizationStatus(status);

        notification.setAuthorizationDetails(authDetails);

        return notification;
    }

    /**
     * The pattern has no zone, so the string is read in the JVM's default time zone and the result
     * carries that offset.
     */
    private XMLGregorianCalendar stringToXMLGregorianCalendar(String date) throws DatatypeConfigurationException, ParseException {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
        // across concurrent calls of execute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // parse is lenient by default, so an out-of-range field such as month 13 rolls over
        // instead of failing, and text after the matched pattern is ignored.
        Date tempDate = sdf.parse(date);
        GregorianCalendar gregCal = (GregorianCalendar) GregorianCalendar.getInstance();
        gregCal.setTime(tempDate);
        // The pattern has no milliseconds, so the result's fractional seconds are zero, and a new
        // DatatypeFactory is looked up on every call.
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(gregCal);
    }
}
