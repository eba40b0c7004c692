// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm;

import java.util.EventObject;

/**
 * A transition to the state named by ">> name", or none to stay in the current state.
 */
public class Transition {

	final String outState;

	protected EventObject triggeringEvent;

	public Transition() {
		this(null);
	}

	public Transition(String outState) {
		this.outState = outState;
	}

	public boolean matches(EventObject event) {
		return true;
	}

	public boolean guard() {
		return true;
	}

	public void action() {
	}
}
