/*
 * Checks the stroke transitions inside a plain StateMachine: each one fires only on a StrokeEvent
 * of its type, and StrokeRecognized only for its name. It also checks that a StrokeEvent shifts
 * its point and its gesture into another component's coordinates. Every event comes from a drag
 * MouseEvent on a panel with no layout.
 */
package strokes.transitions;

import static org.junit.Assert.assertEquals;

import fr.lri.swingstates.gestures.Gesture;
import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.StateMachine;
import fr.lri.swingstates.sm.Transition;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

import strokes.listeners.StrokeEvent;

public class StrokeTransitionsTest {

	final JPanel panel = new JPanel(null);

	final List<String> fired = new ArrayList<String>();

	@Test
	public void transitionsFireOnlyOnTheirTypeAndName() {
		StateMachine machine = new StateMachine() {
			State idle = new State() {
				Transition begun = new StrokeBegun(">> stroking") {
					public void action() {
						fired.add("begun");
					}
				};
			};

			State stroking = new State() {
				Transition point = new StrokePointAdded() {
					public void action() {
						fired.add("point");
					}
				};

				Transition copy = new StrokeRecognized("copy", ">> idle") {
					public void action() {
						fired.add(getStrokeName());
					}
				};

				Transition shortcut = new ShortcutRecognized(">> idle") {
					public void action() {
						fired.add("shortcut " + getStrokeName());
					}
				};

				Transition failed = new StrokeNotRecognized(">> idle") {
					public void action() {
						fired.add("failed " + getStrokeEvent().getType());
					}
				};
			};
		};
		short[] types = { StrokeEvent.STROKE_POINT_ADDED, StrokeEvent.STROKE_BEGUN, StrokeEvent.STROKE_BEGUN,
				StrokeEvent.STROKE_POINT_ADDED, StrokeEvent.STROKE_RECOGNIZED, StrokeEvent.SHORTCUT_RECOGNIZED,
				StrokeEvent.STROKE_BEGUN, StrokeEvent.STROKE_RECOGNIZED, StrokeEvent.STROKE_BEGUN, StrokeEvent.STROKE_NON_RECOGNIZED };
		String[] names = { null, null, null, null, "paste", "undo", null, "copy", null, null };
		for (int i = 0; i < types.length; i++)
			machine.processEvent(new StrokeEvent(panel, names[i], mouse(0, 0), types[i], new Gesture()));
		// Traced: the point in idle and the second begin in stroking match nothing, and paste
		// matches no transition. undo ends the first stroke as a shortcut, copy ends the next one,
		// and the last stroke fails, its event's type reading 5.
		assertEquals(Arrays.asList("begun", "point", "shortcut undo", "begun", "copy", "begun", "failed 5"), fired);
	}

	@Test
	public void strokeAndPointInAnotherComponentAreShiftedWithTheirTimes() {
		JButton button = new JButton();
		// The button's location, 30, 40, is what every point is shifted by.
		button.setBounds(30, 40, 50, 20);
		panel.add(button);
		Gesture gesture = new Gesture();
		gesture.addPoint(10, 5);
		gesture.addPoint(20, 25);
		// The event's point is the mouse's, 20, 25, so in the button it is -10, -15.
		StrokeEvent event = new StrokeEvent(panel, mouse(20, 25), StrokeEvent.STROKE_POINT_ADDED, gesture);
		assertEquals(new Point(-10, -15), event.getPointInComponent(button));
		Gesture shifted = event.getStrokeInComponent(button);
		// Each gesture point is shifted by -30, -40, so 10, 5 gives -20, -35.
		assertEquals(Arrays.asList(new Point2D.Double(-20, -35), new Point2D.Double(-10, -15)), shifted.getPoints());
		// The point times carry over unchanged.
		assertEquals(gesture.getPointTimes(), shifted.getPointTimes());
	}

	MouseEvent mouse(int x, int y) {
		return new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, x, y, 1, false);
	}
}
