package strokes.designShortcuts;

import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.Transition;

final class StartState extends State {

	final StrokingMachine machine;

	Transition ignore;

	Transition press;

	StartState(StrokingMachine machine) {
		super();
		this.machine = machine;

		// Declared before press, so a press on a shape is matched here and starts no stroke.
		ignore = new IgnorePress(this, machine, 1);
		press = new StartStroke(this, 1, ">> stroking");
	}
}
