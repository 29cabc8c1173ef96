package com.epages.amazon.payments;

/**
 * State of an order reference. The constants are the payments API's state strings exactly.
 */
public class OrderReferenceStatus {

	private State state;

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public static enum State {
		Draft, Open, Suspended, Canceled, Closed
	}
}
