// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that paints its shapes in order and passes its mouse events to the state machines
 * attached to it.
 */
public class Canvas extends JPanel implements CElement {

	final List<CShape> shapes = new ArrayList<CShape>();

	final List<CStateMachine> machines = new ArrayList<CStateMachine>();

	boolean antialiased;

	public Canvas(int width, int height) {
		super(null);
		setPreferredSize(new Dimension(width, height));
		setBackground(Color.WHITE);
		MouseAdapter dispatcher = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				dispatch(e);
			}

			public void mouseReleased(MouseEvent e) {
				dispatch(e);
			}

			public void mouseDragged(MouseEvent e) {
				dispatch(e);
			}
		};
		addMouseListener(dispatcher);
		addMouseMotionListener(dispatcher);
	}

	/**
	 * Gives the event to each attached machine, as the animations do when they stop.
	 */
	public void dispatch(EventObject event) {
		for (CStateMachine machine : machines)
			machine.processEvent(event);
	}

	private <T extends CShape> T add(T shape) {
		shapes.add(shape);
		shape.changed();
		return shape;
	}

	public CText newText(double x, double y, String text) {
		return add(new CText(this, x, y, text));
	}

	public CPolyLine newPolyLine() {
		return add(new CPolyLine(this));
	}

	public CDynamicWidget newDynamicWidget(JComponent widget, double x, double y, int delay) {
		add(widget);
		widget.setBounds((int) x, (int) y, widget.getPreferredSize().width, widget.getPreferredSize().height);
		return add(new CDynamicWidget(this, widget));
	}

	/**
	 * The shapes with that tag, or null when none has it.
	 */
	public CTag getTag(String name) {
		List<CShape> tagged = new ArrayList<CShape>();
		for (CShape shape : shapes)
			if (shape.tags.contains(name))
				tagged.add(shape);
		return tagged.isEmpty() ? null : new CTag(tagged);
	}

	public void removeShapes(CTag tag) {
		if (tag != null)
			shapes.removeAll(tag.shapes);
		repaint();
	}

	public void setAntialiased(boolean antialiased) {
		this.antialiased = antialiased;
		repaint();
	}

	boolean hits(Point2D point) {
		for (CShape shape : shapes)
			if (shape.contains(point))
				return true;
		return false;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		for (CShape shape : shapes)
			shape.paint(g2);
		g2.dispose();
	}
}
