/*
 * After a recognized stroke, a left press halts the beautify animation and starts a new stroke,
 * while an animation stop returns to start.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.Transition;

import java.awt.event.MouseEvent;

final class BeautifyingState extends State {

	Transition anyBegun = new StopBeautifyPress(this, MouseEvent.BUTTON1, ">> stroking");

	Transition endBeautification;

	final StrokingMachine machine;

	BeautifyingState(StrokingMachine machine) {
		super();
		this.machine = machine;
		endBeautification = new BeautifyEnd(this, machine, ">> start");
	}
}
