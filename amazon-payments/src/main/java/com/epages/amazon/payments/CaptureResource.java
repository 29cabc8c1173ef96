/*
 * Offers JSON endpoints under payments/amazon/capture: POST starts a capture and GET reads one
 * capture by Amazon capture id. Credentials come from a validated bean-param field filled for each
 * request, and both methods pass that field together with their input to the capture service.
 */
package com.epages.amazon.payments;

import java.net.URI;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("payments/amazon/capture")
public final class CaptureResource {
	
	@Valid
	@BeanParam
	private AmazonPaymentsRequestConfigProperties config;
	
	@Inject
	private CaptureService service;
	
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response capture(Capture capture) {
		CaptureDetails captureDetails = service.capture(config, capture);
		// Responds with 201 Created and the resulting capture details as the entity.
		return Response.created(URI.create("")).entity(captureDetails).build();
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{captureId}")
	public Response getCaptureDetails(@PathParam("captureId") String captureId) {
		CaptureDetails captureDetailsResponse = service.getCaptureDetails(config, captureId);
		return Response.ok(captureDetailsResponse).build();
	}
}
