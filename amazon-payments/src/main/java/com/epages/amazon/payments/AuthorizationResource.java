/*
 * REST endpoints to create, read and close Amazon authorizations. Region, environment and
 * credentials arrive as query parameters and are validated into `config` before each call. Each
 * endpoint delegates to `AuthorizationService` and wraps the result in a response.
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
import javax.ws.rs.core.UriBuilder;

@Path("payments/amazon/authorizations")
public final class AuthorizationResource {

    /**
     * Populated per request from the query string; validation failures stop the request before any
     * method body runs.
     */
    @Valid
	@BeanParam
	private AmazonPaymentsRequestConfigProperties config;
	
	@Inject
	private AuthorizationService service;	
	
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response authorize(Authorization authorization) {
		
		AuthorizationDetails authorizationDetails = service.authorize(config, authorization);		
	
		// The location comes from this method's path template; for authorization id "abc" it is
		// payments/amazon/authorizations/abc, which JAX-RS resolves against the base URI.
		URI autorizationLocation = UriBuilder.fromResource(AuthorizationResource.class)
				.path(AuthorizationResource.class, "getAuthorizationDetails")
				.build(authorizationDetails.getAuthorizationId());				
		
		// Answers 201 with the created details as the body.
		return Response.created(autorizationLocation)
	               .entity(authorizationDetails)
	               .build();
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)			
	@Path("{authorizationId}")
	public Response getAuthorizationDetails(@PathParam("authorizationId") String authorizationId) {
		
		// Service failures surface as `AwsPaymentsException` and are answered by
		// `AwsPaymentsExceptionMapper`.
		AuthorizationDetails authorizationDetailsResponse = service.getAuthorizationDetails(config, authorizationId);
		
		return Response.ok(authorizationDetailsResponse).build();
	}
	
	@POST
	@Path("/{authorizationId}/close")
	public Response closeAuthorization(@PathParam("authorizationId") String authorizationId) {
		// Returns 204 with no body once Amazon accepts the close.
		service.closeAuthorization(config, authorizationId);
		
		return Response.noContent().build();
	}
}
