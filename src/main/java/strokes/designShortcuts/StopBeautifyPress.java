/*
 * Starts a new stroke like a press from idle, but first halts the beautify animation, which was
 * built on the same ink polyline that startInk resets.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.transitions.Press;

final class StopBeautifyPress extends Press {

	final BeautifyingState state;

	StopBeautifyPress(BeautifyingState state, int button, String nextState) {
		super(button, nextState);
		this.state = state;
	}

	public void action() {
		state.machine.beautifyAnimation.stop();
		state.machine.startInk(getPoint());
		state.machine.gest.reset();
		state.machine.gest.addPoint((int) getPoint().getX(), (int) getPoint().getY());
	}
}
