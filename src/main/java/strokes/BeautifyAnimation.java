package strokes;

import fr.lri.swingstates.animations.Animation;
import fr.lri.swingstates.canvas.CPolyLine;
import fr.lri.swingstates.canvas.CText;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.List;

/**
 * Morphs the ink from the stroke's points into the template's points, drawn in the color, with the
 * name beside it until the animation stops.
 */
public class BeautifyAnimation extends Animation {

	private final String name;

	private final CPolyLine ink;

	private final List<Point2D> points;

	private final List<Point2D> templatePoints;

	private final Color color;

	private CText label;

	public BeautifyAnimation(String name, CPolyLine ink, List<Point2D> points, List<Point2D> templatePoints, Color color) {
		this.name = name;
		this.ink = ink;
		this.points = points;
		this.templatePoints = templatePoints;
		this.color = color;
	}

	@Override
	public void start() {
		ink.setOutlinePaint(color);
		label = (CText) canvas.newText(0, 0, name).setFillPaint(color).addTag("beautify-name");
		super.start();
	}

	/**
	 * Moves each point of the ink the fraction t of the way to its template point.
	 */
	@Override
	protected void step(double t) {
		for (int i = 0; i < points.size(); i++) {
			Point2D from = points.get(i), to = templatePoints.get(i);
			double x = from.getX() + t * (to.getX() - from.getX()), y = from.getY() + t * (to.getY() - from.getY());
			if (i == 0)
				ink.reset(new Point2D.Double(x, y));
			else
				ink.lineTo(x, y);
		}
		label.setReferencePoint(0, 0.5).translateTo(ink.getMaxX() + 5, ink.getCenterY());
	}

	@Override
	public void stop() {
		super.stop();
		canvas.removeShapes(canvas.getTag("beautify-name"));
	}
}
