/*
 * A left press during failure feedback restarts the ink at the press point and the gesture with
 * that point as its first sample.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.transitions.Press;

final class FeedbackPress extends Press {

	final NonrecognizedState state;

	FeedbackPress(NonrecognizedState state, int button, String nextState) {
		super(button, nextState);
		this.state = state;
	}

	public void action() {
		state.machine.startInk(getPoint());
		state.machine.gest.reset();
		state.machine.gest.addPoint((int) getPoint().getX(), (int) getPoint().getY());
	}
}
