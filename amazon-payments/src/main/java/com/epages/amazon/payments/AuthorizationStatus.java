package com.epages.amazon.payments;

/**
 * State of an authorization. The constants are the payments API's state strings exactly.
 */
public class AuthorizationStatus {

	private State state;

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public static enum State {
		Pending, Open, Declined, Closed
	}
}
