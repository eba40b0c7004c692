package strokes.listeners;

/**
 * Listener notified of the progress of strokes.
 */
public interface StrokeListener {

	void strokeBegun(StrokeEvent e);

	void strokePointAdded(StrokeEvent e);

	/**
	 * Implementations must define all five; extend StrokeAdapter to override only some.
	 */
	void shortcutRecognized(StrokeEvent e);

	void strokeRecognized(StrokeEvent e);

	void strokeNotRecognized(StrokeEvent e);

}
