// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

import fr.lri.swingstates.events.VirtualEvent;
import fr.lri.swingstates.sm.StateMachine;
import fr.lri.swingstates.sm.Transition;
import fr.lri.swingstates.sm.transitions.Press;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A state machine attached to a canvas, which gives it its mouse events.
 */
public class CStateMachine extends StateMachine {

	private final Canvas canvas;

	public CStateMachine(CElement canvas) {
		this.canvas = (Canvas) canvas;
		this.canvas.machines.add(this);
	}

	/**
	 * A press on a shape of the machine's canvas.
	 */
	public class PressOnShape extends Press {

		public PressOnShape(int button) {
			super(button, null);
		}

		@Override
		public boolean matches(EventObject event) {
			return super.matches(event) && canvas.hits(((MouseEvent) event).getPoint());
		}
	}

	/**
	 * Matches the event that an animation of the canvas sends once it has stopped.
	 */
	public class AnimationStopped extends Transition {

		public AnimationStopped(String outState) {
			super(outState);
		}

		@Override
		public boolean matches(EventObject event) {
			return event instanceof VirtualEvent && "AnimationStopped".equals(((VirtualEvent) event).getNameEvent());
		}
	}
}
