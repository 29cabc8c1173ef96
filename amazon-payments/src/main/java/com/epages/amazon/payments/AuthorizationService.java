/*
 * Operations on Amazon authorizations, each scoped by the per-request merchant and credential
 * settings.
 */
package com.epages.amazon.payments;

public interface AuthorizationService {
	AuthorizationDetails authorize(AmazonPaymentsRequestConfigProperties config, Authorization authorization);
	
	AuthorizationDetails getAuthorizationDetails(AmazonPaymentsRequestConfigProperties config, String authorizationId);
	
	void closeAuthorization(AmazonPaymentsRequestConfigProperties config, String authorizationId);
}
