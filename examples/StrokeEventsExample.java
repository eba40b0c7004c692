/*
 * Runs a state machine of stroke transitions against hand-built stroke events, with no user input.
 * main places a button on a layout-free panel and builds the machine. It then feeds the machine
 * begin, point, recognized, shortcut and failure events, each made by event() from a drag
 * MouseEvent on the panel and the one shared gesture. The transitions read each event back to
 * print its name and command, and its point and stroke shifted into the button.
 */
import fr.lri.swingstates.gestures.Gesture;
import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.StateMachine;
import fr.lri.swingstates.sm.Transition;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

import strokes.listeners.StrokeAdapter;
import strokes.listeners.StrokeEvent;
import strokes.transitions.ShortcutRecognized;
import strokes.transitions.StrokeBegun;
import strokes.transitions.StrokeNotRecognized;
import strokes.transitions.StrokePointAdded;
import strokes.transitions.StrokeRecognized;

/**
 * The caller's part of the stroke events library: a state machine of its own, fed StrokeEvents
 * built from mouse events on a panel. After the build:
 * java -cp target/classes examples/StrokeEventsExample.java
 */
public class StrokeEventsExample {

	/**
	 * With no layout, the button keeps the bounds set in main, 100, 50, and the point and stroke
	 * read in the button are shifted by that location.
	 */
	static final JPanel panel = new JPanel(null);

	static final JButton button = new JButton("button");

	/**
	 * Every event built by event() shares this gesture, so an event's stroke is whatever points
	 * main has added so far; it is never emptied between strokes here.
	 */
	static final Gesture gesture = new Gesture();

	public static void main(String[] args) {
		button.setBounds(100, 50, 80, 30);
		panel.add(button);
		// A listener overrides only what it needs.
		final StrokeAdapter listener = new StrokeAdapter() {
			public void strokeRecognized(StrokeEvent e) {
				System.out.println("  listener: stroke recognized, command " + e.getCommand());
			}
		};
		// The machine starts in idle, the first state declared; stroking goes back to idle on a
		// recognized copy, a shortcut or a failure.
		StateMachine machine = new StateMachine() {
			State idle = new State() {
				Transition begun = new StrokeBegun(">> stroking") {
					public void action() {
						System.out.println("StrokeBegun");
					}
				};
			};

			State stroking = new State() {
				Transition point = new StrokePointAdded() {
					public void action() {
						// For the first point, 10, 10, this prints -90, -40: the point minus the
						// button's location.
						System.out.println("StrokePointAdded, in the button at " + getStrokeEvent().getPointInComponent(button));
					}
				};

				Transition copy = new StrokeRecognized("copy", ">> idle") {
					public void action() {
						System.out.println("StrokeRecognized(copy): stroke name " + getStrokeName() + ", command "
								+ getStrokeEvent().getCommand());
						System.out.println("  stroke in the button: " + getStrokeEvent().getStrokeInComponent(button).getPoints());
						// The listener is reached only through this call, which hands it the
						// transition's own event, and only for copy.
						listener.strokeRecognized(getStrokeEvent());
					}
				};

				Transition shortcut = new ShortcutRecognized(">> idle") {
					public void action() {
						System.out.println("ShortcutRecognized: " + getStrokeName());
					}
				};

				Transition failed = new StrokeNotRecognized(">> idle") {
					public void action() {
						System.out.println("StrokeNotRecognized");
					}
				};
			};
		};
		int[][] points = { { 10, 10 }, { 40, 60 }, { 70, 10 } };
		machine.processEvent(event(null, 10, 10, StrokeEvent.STROKE_BEGUN));
		for (int[] point : points) {
			gesture.addPoint(point[0], point[1]);
			// Each point event fires the point transition and leaves the machine in stroking.
			machine.processEvent(event(null, point[0], point[1], StrokeEvent.STROKE_POINT_ADDED));
		}
		System.out.println("(a StrokeRecognized event named paste: StrokeRecognized(copy) does not fire)");
		// The machine stays in stroking, so the copy event that follows still finds the copy
		// transition.
		machine.processEvent(event("paste", 70, 10, StrokeEvent.STROKE_RECOGNIZED));
		machine.processEvent(event("copy", 70, 10, StrokeEvent.STROKE_RECOGNIZED));
		// Each of the two later pairs begins a new stroke from idle, and ends it by a shortcut
		// named undo, then by a failure.
		machine.processEvent(event(null, 10, 10, StrokeEvent.STROKE_BEGUN));
		machine.processEvent(event("undo", 70, 10, StrokeEvent.SHORTCUT_RECOGNIZED));
		machine.processEvent(event(null, 10, 10, StrokeEvent.STROKE_BEGUN));
		machine.processEvent(event(null, 70, 10, StrokeEvent.STROKE_NON_RECOGNIZED));
	}

	static StrokeEvent event(String name, int x, int y, short type) {
		// A drag with no modifiers and one click, its source the panel; the stroke event reads its
		// position.
		MouseEvent mouse = new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), 0, x, y, 1, false);
		return new StrokeEvent(panel, name, mouse, type, gesture);
	}
}
