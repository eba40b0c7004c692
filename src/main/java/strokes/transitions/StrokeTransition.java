/*
 * Base SwingStates transition accepting any StrokeEvent whatever its type. Subclasses narrow
 * matches to one type code, and getStrokeEvent casts the triggering event for them.
 */
package strokes.transitions;

import fr.lri.swingstates.sm.Transition;

import java.util.EventObject;

import strokes.listeners.StrokeEvent;

/**
 * Base transition matching any {@link StrokeEvent}.
 */
public class StrokeTransition extends Transition{

	public StrokeTransition(String outstate) {
		super(outstate);
	}

	public StrokeTransition() {
		super();
	}

	public StrokeEvent getStrokeEvent() {
		return (StrokeEvent) triggeringEvent;
	}
	
	@Override
	public boolean matches(EventObject aTriggeringEvent) {
		return (aTriggeringEvent instanceof StrokeEvent);
	}

}
