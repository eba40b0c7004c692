/*
 * Release that lists the scores with the first one in red, turns the ink red and arms a one-shot
 * 200 ms timer for the feedback time-out.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.transitions.Release;

import java.awt.Color;

final class StrokeFailed extends Release {

	final StrokingState state;

	StrokeFailed(StrokingState state, int button, String nextState) {
		super(button, nextState);
		this.state = state;
	}

	public void action() {
		state.machine.printScores(false);
		state.machine.ink.setOutlinePaint(Color.RED);
		state.machine.armTimer(200, false);
	}
}
