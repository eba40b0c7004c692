/*
 * Release taken only when the recognizer classifies the drawn gesture; it then animates the ink
 * toward the matched template.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.gestures.shapeMatching.NamedGesture;
import fr.lri.swingstates.sm.transitions.Release;

import java.awt.Color;

import strokes.BeautifyAnimation;

final class StrokeRelease extends Release {

	NamedGesture result;

	final StrokingState state;

	StrokeRelease(StrokingState state, int button, String nextState) {
		super(button, nextState);
		this.state = state;
	}

	/**
	 * Classifies in the guard and keeps the result in a field for action to use; a null result
	 * makes the guard fail.
	 */
	public boolean guard() {
		result = state.machine.area.panelStrokesSet.getRecognizer().classifyAndResample(state.machine.gest);
		if (result != null) {
			return true;
		} else
			return false;
	}

	public void action() {
		state.machine.printScores(true);
		// Stored on the machine so a press in the beautifying state can stop it.
		state.machine.beautifyAnimation = new BeautifyAnimation(result.getName(), state.machine.ink, result.getPoints(),
				result.getTemplatePoints(), Color.DARK_GRAY);
		state.machine.beautifyAnimation.setCanvas(state.machine.area);
		state.machine.beautifyAnimation.start();
	}
}
