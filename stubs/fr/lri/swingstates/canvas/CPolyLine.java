// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class CPolyLine extends CShape {

	private Path2D path = new Path2D.Double();

	CPolyLine(Canvas canvas) {
		super(canvas);
	}

	Shape shape() {
		return path;
	}

	void translate(double dx, double dy) {
		path.transform(AffineTransform.getTranslateInstance(dx, dy));
	}

	/**
	 * Empties the polyline and starts it at the point.
	 */
	public CPolyLine reset(Point2D point) {
		path = new Path2D.Double();
		path.moveTo(point.getX(), point.getY());
		changed();
		return this;
	}

	public CPolyLine lineTo(double x, double y) {
		path.lineTo(x, y);
		changed();
		return this;
	}
}
