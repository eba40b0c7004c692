/*
 * Wraps one stage of a stroke's progress as a SwingStates virtual event, holding a type code, the
 * gesture collected so far and the mouse event that produced it. The event name doubles as the
 * command returned by getCommand. Transitions in strokes.transitions compare the type code to
 * decide whether they fire, and the recognized-stroke transitions also compare the event name.
 */
package strokes.listeners;

import fr.lri.swingstates.events.VirtualEvent;
import fr.lri.swingstates.gestures.Gesture;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Event describing the progress of a stroke: begun, point added,
 * recognized, shortcut recognized or not recognized.
 */
public class StrokeEvent extends VirtualEvent{

	/**
	 * Values stored in type; each type-specific transition accepts exactly one of these codes.
	 */
	public static short STROKE_BEGUN = 1,STROKE_POINT_ADDED=2,STROKE_RECOGNIZED=3
		,SHORTCUT_RECOGNIZED=4,STROKE_NON_RECOGNIZED=5;

	private short type;

	private Gesture stroke;

	private MouseEvent mouseEvent;

	public StrokeEvent(Object source, String eventName, MouseEvent e, short type, Gesture s ) {
		super(eventName, source);
		this.type = type;
		this.stroke = s;
		this.mouseEvent = e;
	}

	/**
	 * Delegates with null as the event name.
	 */
	public StrokeEvent(Object source,  MouseEvent e, short type, Gesture s ) {
		this(source,  null,e, type, s);
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	/**
	 * Converts from the mouse event's own component, so mouseEvent must be non-null.
	 */
	public Point getPointInComponent(Component comp) {
		return SwingUtilities.convertPoint(mouseEvent.getComponent(), mouseEvent.getPoint(), comp);
	}

	public short getType() {
		return type;
	}

	public Gesture getStroke() {
		return stroke;
	}

	/**
	 * Returns a copy of the stroke translated into the coordinate space of the given component.
	 */
	public Gesture getStrokeInComponent(Component comp) {
		
		// The offset is the mouse point's shift between the source component and comp, e.g. (5,5)
		// mapping to (15,25) gives dx=10, dy=20, applied to every stroke point.
		Point pt = mouseEvent.getPoint();
		Point pt2 = getPointInComponent(comp);
		double dx = pt2.getX()-pt.getX();
		double dy = pt2.getY()-pt.getY();
		Gesture g = new Gesture();
		Point2D point;
		// for all points
		Iterator<Long> iteratorTime = getStroke().getPointTimes().iterator();
		Long time;
		Iterator<Point2D> iterator = getStroke().getPoints().iterator();
		// Points and times advance in lockstep, so the time list needs at least as many entries as
		// the point list or next throws NoSuchElementException.
		while (iterator.hasNext()) {
			point =  iterator.next();
			time = iteratorTime.next();
			g.getPoints().add(new Point2D.Double(point.getX()+dx, point.getY()+dy ));
			g.getPointTimes().add(time);
		}
		return g;
	}


	public void setStroke(Gesture stroke) {
		this.stroke = stroke;
	}

    /**
     * The command is the event name.
     */
    public String getCommand() {
        return getNameEvent();
    }	

}
