// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

import java.awt.Paint;
import java.util.List;

/**
 * The shapes that carry one tag; each setter acts on all of them.
 */
public class CTag {

	final List<CShape> shapes;

	CTag(List<CShape> shapes) {
		this.shapes = shapes;
	}

	public CTag setFillPaint(Paint paint) {
		for (CShape shape : shapes)
			shape.setFillPaint(paint);
		return this;
	}

	public CTag translateTo(double x, double y) {
		for (CShape shape : shapes)
			shape.translateTo(x, y);
		return this;
	}

	public CTag setFilled(boolean filled) {
		for (CShape shape : shapes)
			shape.setFilled(filled);
		return this;
	}

	public CTag setDrawable(boolean drawable) {
		for (CShape shape : shapes)
			shape.setDrawable(drawable);
		return this;
	}

	public CTag aboveAll() {
		for (CShape shape : shapes)
			shape.aboveAll();
		return this;
	}

	public CTag setTransparencyFill(float alpha) {
		for (CShape shape : shapes)
			shape.setTransparencyFill(alpha);
		return this;
	}
}
