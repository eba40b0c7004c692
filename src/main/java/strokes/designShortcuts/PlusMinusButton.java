/*
 * Draws the square's outline as a closed polyline and centers the label on the square. It then
 * attaches a state machine to the whole canvas. Its one transition, a left press, fires only when
 * the press falls inside the square, and calls the subclass's actionButton.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.canvas.CStateMachine;
import fr.lri.swingstates.canvas.Canvas;
import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.Transition;
import fr.lri.swingstates.sm.transitions.Press;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A square with its label, top-left at x, y, on the canvas. A press on it calls actionButton.
 */
abstract class PlusMinusButton {

	PlusMinusButton(String label, double x, double y, double size, Canvas canvas) {
		final Rectangle2D square = new Rectangle2D.Double(x, y, size, size);
		canvas.newPolyLine().reset(new Point2D.Double(x, y)).lineTo(x + size, y).lineTo(x + size, y + size).lineTo(x, y + size)
				.lineTo(x, y);
		canvas.newText(x, y, label).translateTo(square.getCenterX(), square.getCenterY());
		new CStateMachine(canvas) {
			State start = new State() {
				// The null target keeps the machine in start, so each later press inside the
				// square fires again.
				Transition press = new Press(MouseEvent.BUTTON1, null) {
					public boolean guard() {
						return square.contains(getPoint());
					}

					public void action() {
						actionButton();
					}
				};
			};
		};
	}

	public abstract void actionButton();
}
