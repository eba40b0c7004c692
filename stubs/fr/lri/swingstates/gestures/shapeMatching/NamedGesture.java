// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.gestures.shapeMatching;

import java.awt.geom.Point2D;
import java.util.List;

/**
 * A recognized stroke: its class name, its points resampled, and the template's points fitted onto
 * them.
 */
public class NamedGesture {

	private final String name;

	private final List<Point2D> points, templatePoints;

	NamedGesture(String name, List<Point2D> points, List<Point2D> templatePoints) {
		this.name = name;
		this.points = points;
		this.templatePoints = templatePoints;
	}

	public String getName() {
		return name;
	}

	public List<Point2D> getPoints() {
		return points;
	}

	public List<Point2D> getTemplatePoints() {
		return templatePoints;
	}
}
