// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm.transitions;

import fr.lri.swingstates.events.VirtualEvent;
import fr.lri.swingstates.sm.Transition;

import java.util.EventObject;

/**
 * Matches the event of the timer armed by StateMachine.armTimer.
 */
public class TimeOut extends Transition {

	public TimeOut(String outState) {
		super(outState);
	}

	@Override
	public boolean matches(EventObject event) {
		return event instanceof VirtualEvent && "TimeOut".equals(((VirtualEvent) event).getNameEvent());
	}
}
