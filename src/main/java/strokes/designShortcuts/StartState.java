/*
 * Idle state with two left-button transitions: a press on a canvas shape that stays here, and a
 * press that starts a stroke.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.Transition;

import java.awt.event.MouseEvent;

final class StartState extends State {

	final StrokingMachine machine;

	Transition ignore;

	Transition press;

	StartState(StrokingMachine machine) {
		super();
		this.machine = machine;

		ignore = new IgnorePress(this, machine, MouseEvent.BUTTON1);
		press = new StartStroke(this, MouseEvent.BUTTON1, ">> stroking");
	}
}
