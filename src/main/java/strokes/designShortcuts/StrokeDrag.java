/*
 * Each drag extends the ink polyline to the pointer and appends that point, truncated to int, to
 * the gesture being recognized.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.transitions.Drag;

final class StrokeDrag extends Drag {

	final StrokingState state;

	StrokeDrag(StrokingState state, int button) {
		super(button);
		this.state = state;
	}

	public void action() {
		state.machine.ink.lineTo(getPoint().getX(), getPoint().getY());
		state.machine.gest.addPoint((int) getPoint().getX(), (int) getPoint().getY());
	}
}
