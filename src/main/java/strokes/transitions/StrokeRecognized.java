/*
 * Fires on stroke events of type STROKE_RECOGNIZED. It can be restricted to one stroke name, so
 * that a state machine can branch per recognized gesture.
 */
package strokes.transitions;

import java.util.EventObject;

import strokes.listeners.StrokeEvent;

/**
 * Transition triggered when a stroke is recognized, optionally
 * restricted to a given stroke name.
 */
public class StrokeRecognized extends StrokeTransition {

    protected String strokeName = null;

	public StrokeRecognized() {
	}
	
	public StrokeRecognized(String strokeName, String outstate) {
		super(outstate);
        this.strokeName = strokeName;
	}
	
	public StrokeRecognized(String outstate) {
		super(outstate);
	}
	
	/**
	 * Returns the name of the event that fired the transition, which may differ from strokeName
	 * when that filter is null.
	 */
	public String getStrokeName() {
		return ((StrokeEvent)triggeringEvent).getNameEvent();
	}

	@Override
	public boolean matches(EventObject anEvent) {
		if (anEvent instanceof StrokeEvent && ((StrokeEvent)anEvent).getType() == StrokeEvent.STROKE_RECOGNIZED) {
            StrokeEvent e = (StrokeEvent) anEvent;
            // With strokeName "x", an event named "y" is rejected and one named "x" passes.
            if (strokeName != null && strokeName.compareTo(e.getNameEvent()) != 0) {
                return false;
            } else {
                return true;
            }
        } else {
			return false;
        }
    }
}
