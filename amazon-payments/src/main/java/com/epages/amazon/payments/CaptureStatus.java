package com.epages.amazon.payments;

/**
 * State of a capture. The constants are the payments API's state strings exactly.
 */
public class CaptureStatus {

	private State state;

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public static enum State {
		Pending, Declined, Completed, Closed
	}
}
