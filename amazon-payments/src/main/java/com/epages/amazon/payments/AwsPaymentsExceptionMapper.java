/*
 * Turns an `AwsPaymentsException` into a REST error response whose HTTP status is the exception's
 * own status code.
 */
package com.epages.amazon.payments;

import com.epages.ws.rs.ext.RestExceptionMapper;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

@Provider
final class AwsPaymentsExceptionMapper extends RestExceptionMapper<AwsPaymentsException> {

	@Override
	protected Response.Status getStatus(AwsPaymentsException exception) {
        return Response.Status.fromStatusCode(exception.getStatusCode());
	}

}
