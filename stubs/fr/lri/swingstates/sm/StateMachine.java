// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm;

import fr.lri.swingstates.events.VirtualEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

/**
 * A machine whose states are its fields of type State, in declaration order; the first is the
 * initial state. They are collected on the first event, after the subclass has set its fields.
 */
public class StateMachine {

	private Map<String, State> states;

	private State current;

	private Timer timer;

	public void init() {
	}

	public void processEvent(EventObject event) {
		if (states == null) {
			states = new HashMap<String, State>();
			List<State> all = fields(this, StateMachine.class, State.class, states);
			for (State state : all)
				state.transitions = fields(state, State.class, Transition.class, new HashMap<String, Transition>());
			current = all.get(0);
			init();
		}
		for (Transition transition : current.transitions)
			if (transition.matches(event)) {
				transition.triggeringEvent = event;
				if (transition.guard()) {
					transition.action();
					if (transition.outState != null)
						current = states.get(transition.outState.replace(">>", "").trim());
					return;
				}
			}
	}

	/**
	 * After delay ms, on the Swing thread, the machine gets the event that TimeOut matches.
	 */
	public void armTimer(int delay, boolean repeat) {
		if (timer != null)
			timer.stop();
		timer = new Timer(delay, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				processEvent(new VirtualEvent("TimeOut", StateMachine.this));
			}
		});
		timer.setRepeats(repeat);
		timer.start();
	}

	private static <T> List<T> fields(Object owner, Class<?> base, Class<T> type, Map<String, T> byName) {
		List<T> found = new ArrayList<T>();
		for (Class<?> c = owner.getClass(); c != base; c = c.getSuperclass())
			for (Field field : c.getDeclaredFields())
				if (type.isAssignableFrom(field.getType()))
					try {
						field.setAccessible(true);
						T value = type.cast(field.get(owner));
						found.add(value);
						byName.put(field.getName(), value);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
		return found;
	}
}
