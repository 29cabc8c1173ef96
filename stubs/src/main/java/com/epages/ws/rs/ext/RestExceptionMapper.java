package com.epages.ws.rs.ext;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/**
 * Stand-in for the shop platform's exception mapper base (stubs/): answers the status that
 * getStatus gives, with the exception's message as plain text.
 */
public abstract class RestExceptionMapper<E extends Throwable> implements ExceptionMapper<E> {

	protected abstract Response.Status getStatus(E exception);

	@Override
	public Response toResponse(E exception) {
		return Response.status(getStatus(exception)).type(MediaType.TEXT_PLAIN).entity(exception.getMessage()).build();
	}
}
