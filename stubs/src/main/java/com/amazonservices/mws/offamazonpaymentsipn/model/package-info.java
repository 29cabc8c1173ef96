/**
 * Stand-in for the Off-Amazon Payments SDK's notification model (stubs/), read from the XML that
 * a notification's NotificationData carries.
 */
@XmlSchema(namespace = "https://mws.amazonservices.com/ipn/OffAmazonPayments/2013-01-01", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
package com.amazonservices.mws.offamazonpaymentsipn.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
