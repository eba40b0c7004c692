/*
 * Time-out that leaves failure feedback for the given state once the timer armed by a failed
 * release fires.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.transitions.TimeOut;

final class FeedbackTimeOut extends TimeOut {

	final NonrecognizedState state;

	FeedbackTimeOut(NonrecognizedState state, String nextState) {
		super(nextState);
		this.state = state;
	}
}
