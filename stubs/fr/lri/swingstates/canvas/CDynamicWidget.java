// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

import java.awt.Shape;

import javax.swing.JComponent;

/**
 * A real Swing component placed on the canvas: it takes its own mouse events.
 */
public class CDynamicWidget extends CShape {

	private final JComponent widget;

	CDynamicWidget(Canvas canvas, JComponent widget) {
		super(canvas);
		this.widget = widget;
	}

	Shape shape() {
		return widget.getBounds();
	}

	void translate(double dx, double dy) {
		widget.setLocation((int) Math.round(widget.getX() + dx), (int) Math.round(widget.getY() + dy));
	}

	public void widgetChanged() {
		widget.revalidate();
		widget.repaint();
	}
}
