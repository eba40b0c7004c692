// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * A line of text, drawn in its fill paint; its bounds' top-left is at x, y.
 */
public class CText extends CShape {

	private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);

	private final String text;

	private final Font font;

	private double x, y;

	CText(Canvas canvas, double x, double y, String text) {
		super(canvas);
		this.text = text;
		this.x = x;
		this.y = y;
		font = canvas.getFont();
		fillPaint = Color.BLACK;
	}

	Shape shape() {
		return new Rectangle2D.Double(x, y, font.getStringBounds(text, CONTEXT).getWidth(), font.getLineMetrics(text, CONTEXT)
				.getHeight());
	}

	void translate(double dx, double dy) {
		x += dx;
		y += dy;
	}

	@Override
	void paint(Graphics2D g) {
		if (drawable) {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transparencyFill));
			g.setPaint(fillPaint);
			g.setFont(font);
			g.drawString(text, (float) x, (float) (y + font.getLineMetrics(text, CONTEXT).getAscent()));
		}
	}
}
