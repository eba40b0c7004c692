// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm.transitions;

import java.awt.event.MouseEvent;

public class Press extends MouseTransition {

	public Press(int button, String outState) {
		super(MouseEvent.MOUSE_PRESSED, button, outState);
	}
}
