/*
 * Transition that leaves the beautifying state for the given next state when an animation stops.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.canvas.CStateMachine;

final class BeautifyEnd extends CStateMachine.AnimationStopped {

	final BeautifyingState state;

	BeautifyEnd(BeautifyingState state, CStateMachine machine, String nextState) {
		machine.super(nextState);
		this.state = state;
	}
}
