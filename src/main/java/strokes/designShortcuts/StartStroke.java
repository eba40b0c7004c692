/*
 * A left press from idle restarts the ink at the press point and the gesture with that point,
 * truncated to int, as its first sample.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.transitions.Press;

final class StartStroke extends Press {

	final StartState state;

	StartStroke(StartState state, int button, String nextState) {
		super(button, nextState);
		this.state = state;
	}

	public void action() {
		state.machine.startInk(getPoint());
		state.machine.gest.reset();
		state.machine.gest.addPoint((int) getPoint().getX(), (int) getPoint().getY());
	}
}
