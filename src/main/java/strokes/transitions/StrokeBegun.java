/*
 * Transition that fires only for StrokeEvents of type STROKE_BEGUN and rejects every other event,
 * including those that are not stroke events.
 */
package strokes.transitions;

import java.util.EventObject;

import strokes.listeners.StrokeEvent;

/**
 * Transition triggered when a stroke begins.
 */
public class StrokeBegun extends StrokeTransition {

	public StrokeBegun() {
	}
	
	public StrokeBegun(String outstate) {
		super(outstate);
	}
	
	@Override
	public boolean matches(EventObject anEvent) {
		if (anEvent instanceof StrokeEvent && ((StrokeEvent)anEvent).getType() == StrokeEvent.STROKE_BEGUN)
			return true;
		else
			return false;
	}

}
