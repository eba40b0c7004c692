// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm.transitions;

import fr.lri.swingstates.sm.Transition;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.EventObject;

/**
 * Matches a mouse event of one kind with one button (1 = left); a drag carries it in its
 * modifiers.
 */
class MouseTransition extends Transition {

	private final int id;

	private final int button;

	MouseTransition(int id, int button, String outState) {
		super(outState);
		this.id = id;
		this.button = button;
	}

	@Override
	public boolean matches(EventObject event) {
		if (!(event instanceof MouseEvent) || ((MouseEvent) event).getID() != id)
			return false;
		MouseEvent mouseEvent = (MouseEvent) event;
		if (id == MouseEvent.MOUSE_DRAGGED)
			return (mouseEvent.getModifiersEx() & InputEvent.getMaskForButton(button)) != 0;
		return mouseEvent.getButton() == button;
	}

	public Point2D getPoint() {
		return ((MouseEvent) triggeringEvent).getPoint();
	}
}
