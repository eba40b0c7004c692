package strokes.transitions;

import java.util.EventObject;

import strokes.listeners.StrokeEvent;

/**
 * Transition triggered when a point is added to the current stroke.
 */
public class StrokePointAdded extends StrokeTransition {

	public StrokePointAdded() {
	}
	
	public StrokePointAdded(String outstate) {
		super(outstate);
	}
	
	@Override
	public boolean matches(EventObject anEvent) {
		// Matches every STROKE_POINT_ADDED event; unlike the recognition transitions, no name
		// filter applies.
		if (anEvent instanceof StrokeEvent && ((StrokeEvent)anEvent).getType() == StrokeEvent.STROKE_POINT_ADDED)
			return true;
		else
			return false;
	}

}
