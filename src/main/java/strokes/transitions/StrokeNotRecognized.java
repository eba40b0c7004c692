/*
 * Transition that fires only for StrokeEvents of type STROKE_NON_RECOGNIZED; matches rejects any
 * other stroke type and any event that is not a StrokeEvent.
 */
package strokes.transitions;

import java.util.EventObject;

import strokes.listeners.StrokeEvent;

/**
 * Transition triggered when a stroke is not recognized.
 */
public class StrokeNotRecognized extends StrokeTransition {

	public StrokeNotRecognized() {
	}
	
	public StrokeNotRecognized(String outstate) {
		super(outstate);
	}
	
	@Override
	public boolean matches(EventObject anEvent) {
		if (anEvent instanceof StrokeEvent && ((StrokeEvent)anEvent).getType() == StrokeEvent.STROKE_NON_RECOGNIZED)
			return true;
		else
			return false;
	}

}
