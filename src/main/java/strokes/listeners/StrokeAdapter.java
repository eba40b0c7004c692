package strokes.listeners;

/**
 * Empty implementation of {@link StrokeListener}, to be subclassed
 * by listeners interested in only some of the events.
 */
public class StrokeAdapter implements StrokeListener {

	/**
	 * None of these bodies read the event, so overriding one leaves the others inert.
	 */
	public void strokeBegun(StrokeEvent e) {
	}

	public void strokePointAdded(StrokeEvent e) {
	}

	public void strokeNotRecognized(StrokeEvent e) {
	}

	public void shortcutRecognized(StrokeEvent e) {
	}

	public void strokeRecognized(StrokeEvent e) {
	}
}
