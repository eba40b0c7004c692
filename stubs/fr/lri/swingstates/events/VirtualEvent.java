// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.events;

import java.util.EventObject;

/**
 * An event named by a string, for events that no input device sends.
 */
public class VirtualEvent extends EventObject {

	private final String nameEvent;

	public VirtualEvent(String nameEvent, Object source) {
		super(source);
		this.nameEvent = nameEvent;
	}

	public String getNameEvent() {
		return nameEvent;
	}
}
