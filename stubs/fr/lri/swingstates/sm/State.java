// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.sm;

import java.util.List;

/**
 * A state: its transitions are its fields of type Transition, tried in declaration order.
 */
public class State {

	List<Transition> transitions;
}
