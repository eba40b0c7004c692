/*
 * Failure feedback state: a left press starts a new stroke at once, and otherwise the time-out
 * armed by the failed release returns to start.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.Transition;

import java.awt.event.MouseEvent;

final class NonrecognizedState extends State {

	Transition anyBegun = new FeedbackPress(this, MouseEvent.BUTTON1, ">> stroking");

	Transition endFeedback = new FeedbackTimeOut(this, ">> start");

	final StrokingMachine machine;

	NonrecognizedState(StrokingMachine machine) {
		super();
		this.machine = machine;
	}
}
