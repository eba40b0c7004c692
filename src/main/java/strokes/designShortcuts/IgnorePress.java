/*
 * Press on a canvas shape with no action and no next state, so the machine stays in its current
 * state.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.canvas.CStateMachine;

final class IgnorePress extends CStateMachine.PressOnShape {

	final StartState state;

	IgnorePress(StartState state, CStateMachine machine, int button) {
		machine.super(button);
		this.state = state;
	}
}
