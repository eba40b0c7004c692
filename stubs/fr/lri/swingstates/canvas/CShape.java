// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Set;

/**
 * A shape of a canvas. A filled shape is hit inside, an unfilled one on its outline. The setters
 * return the shape, for chaining, and repaint its canvas.
 */
public abstract class CShape {

	final Canvas canvas;

	final Set<String> tags = new HashSet<String>();

	Paint fillPaint = Color.WHITE, outlinePaint = Color.BLACK;

	float transparencyFill = 1, transparencyOutline = 1;

	boolean drawable = true;

	private boolean filled = true, outlined = true, antialiased;

	private double referenceX = 0.5, referenceY = 0.5;

	CShape(Canvas canvas) {
		this.canvas = canvas;
	}

	/** The outline, in canvas coordinates. */
	abstract Shape shape();

	abstract void translate(double dx, double dy);

	CShape changed() {
		canvas.repaint();
		return this;
	}

	void paint(Graphics2D g) {
		if (!drawable)
			return;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiased || canvas.antialiased ? RenderingHints.VALUE_ANTIALIAS_ON
				: RenderingHints.VALUE_ANTIALIAS_OFF);
		if (filled) {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transparencyFill));
			g.setPaint(fillPaint);
			g.fill(shape());
		}
		if (outlined) {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transparencyOutline));
			g.setPaint(outlinePaint);
			g.draw(shape());
		}
	}

	boolean contains(Point2D point) {
		if (!drawable)
			return false;
		if (filled)
			return shape().contains(point);
		return outlined && new BasicStroke(5).createStrokedShape(shape()).contains(point);
	}

	public CShape setFilled(boolean filled) {
		this.filled = filled;
		return changed();
	}

	public CShape setOutlined(boolean outlined) {
		this.outlined = outlined;
		return changed();
	}

	public CShape setDrawable(boolean drawable) {
		this.drawable = drawable;
		return changed();
	}

	public CShape setFillPaint(Paint fillPaint) {
		this.fillPaint = fillPaint;
		return changed();
	}

	public CShape setOutlinePaint(Paint outlinePaint) {
		this.outlinePaint = outlinePaint;
		return changed();
	}

	public CShape setAntialiased(boolean antialiased) {
		this.antialiased = antialiased;
		return changed();
	}

	public CShape setTransparencyFill(float alpha) {
		transparencyFill = alpha;
		return changed();
	}

	public CShape setTransparencyOutline(float alpha) {
		transparencyOutline = alpha;
		return changed();
	}

	public CShape addTag(String tag) {
		tags.add(tag);
		return this;
	}

	/**
	 * The point that translateTo places, as fractions of the bounds' width and height.
	 */
	public CShape setReferencePoint(double rx, double ry) {
		referenceX = rx;
		referenceY = ry;
		return this;
	}

	public CShape translateTo(double x, double y) {
		Rectangle2D bounds = shape().getBounds2D();
		translate(x - bounds.getX() - referenceX * bounds.getWidth(), y - bounds.getY() - referenceY * bounds.getHeight());
		return changed();
	}

	public CShape aboveAll() {
		canvas.shapes.remove(this);
		canvas.shapes.add(this);
		return changed();
	}

	public double getMaxX() {
		return shape().getBounds2D().getMaxX();
	}

	public double getMaxY() {
		return shape().getBounds2D().getMaxY();
	}

	public double getCenterX() {
		return shape().getBounds2D().getCenterX();
	}

	public double getCenterY() {
		return shape().getBounds2D().getCenterY();
	}
}
