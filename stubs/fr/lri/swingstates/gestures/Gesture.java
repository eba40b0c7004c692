// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.gestures;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A stroke's points, each with the time it was added.
 */
public class Gesture {

	private final List<Point2D> points = new ArrayList<Point2D>();

	private final List<Long> pointTimes = new ArrayList<Long>();

	public List<Point2D> getPoints() {
		return points;
	}

	public List<Long> getPointTimes() {
		return pointTimes;
	}

	public void addPoint(double x, double y) {
		points.add(new Point2D.Double(x, y));
		pointTimes.add(System.currentTimeMillis());
	}

	public void reset() {
		points.clear();
		pointTimes.clear();
	}
}
