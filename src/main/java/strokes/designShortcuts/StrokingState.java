/*
 * Stroke in progress: drags extend ink and gesture, a recognized release goes to beautifying, and
 * the unguarded release goes to nonrecognized.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.Transition;

import java.awt.event.MouseEvent;

final class StrokingState extends State {

	Transition drag = new StrokeDrag(this, MouseEvent.BUTTON1);

	Transition release = new StrokeRelease(this, MouseEvent.BUTTON1, ">> beautifying");

	Transition failed = new StrokeFailed(this, MouseEvent.BUTTON1, ">> nonrecognized");

	final StrokingMachine machine;

	StrokingState(StrokingMachine machine) {
		super();
		this.machine = machine;
	}
}
