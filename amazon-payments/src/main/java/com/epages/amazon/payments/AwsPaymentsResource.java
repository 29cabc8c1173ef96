/*
 * Exposes a JSON GET endpoint at payments/amazon/check that validates the credentials bound from
 * request parameters and returns the service's check result.
 */
package com.epages.amazon.payments;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("payments/amazon")
public final class AwsPaymentsResource {
	
	private final AwsPaymentsService service;

	@Inject
	public AwsPaymentsResource(AwsPaymentsService service) {
		this.service = service;
	}

	@GET
	@Path("check")
	@Produces(MediaType.APPLICATION_JSON)
	public Response check(@Valid @BeanParam AmazonPaymentsRequestConfigProperties requestProperties) {
		// The service turns Amazon errors into a result, so a 200 response carries the check
		// status and does not signal success by itself.
		return Response.ok(service.check(requestProperties)).build();
	}

}
