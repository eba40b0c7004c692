// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm.transitions;

import java.awt.event.MouseEvent;

public class Release extends MouseTransition {

	public Release(int button, String outState) {
		super(MouseEvent.MOUSE_RELEASED, button, outState);
	}
}
