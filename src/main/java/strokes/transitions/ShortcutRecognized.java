/*
 * Fires on stroke events of type SHORTCUT_RECOGNIZED. When built with a stroke name, it fires only
 * on events whose name equals that name.
 */
package strokes.transitions;

import java.util.EventObject;

import strokes.listeners.StrokeEvent;

/**
 * Transition triggered when a shortcut is recognized, optionally
 * restricted to a given stroke name.
 */
public class ShortcutRecognized extends StrokeTransition {

    protected String strokeName;

	public ShortcutRecognized() {
	}
	
	public ShortcutRecognized(String strokeName, String outstate) {
		super(outstate);
        this.strokeName = strokeName;
	}
	
	public ShortcutRecognized(String outstate) {
		super(outstate);
	}
	
	/**
	 * Reads the triggering event's name, not the configured filter, so it is valid only once the
	 * transition has fired.
	 */
	public String getStrokeName() {
		return ((StrokeEvent)triggeringEvent).getNameEvent();
	}

	@Override
	public boolean matches(EventObject anEvent) {
		if (anEvent instanceof StrokeEvent && ((StrokeEvent)anEvent).getType() == StrokeEvent.SHORTCUT_RECOGNIZED) {
            StrokeEvent e = (StrokeEvent) anEvent;
            // A null filter accepts any name, and a non-null filter requires an exact match.
            if (strokeName != null && strokeName.compareTo(e.getNameEvent()) != 0)
                return false;
            else
                return true;
        } else
			return false;
	}

}
