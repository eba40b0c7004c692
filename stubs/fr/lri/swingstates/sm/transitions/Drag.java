// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm.transitions;

import java.awt.event.MouseEvent;

public class Drag extends MouseTransition {

	public Drag(int button) {
		super(MouseEvent.MOUSE_DRAGGED, button, null);
	}
}
