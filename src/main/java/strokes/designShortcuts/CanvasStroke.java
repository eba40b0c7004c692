package strokes.designShortcuts;

import fr.lri.swingstates.canvas.CPolyLine;
import fr.lri.swingstates.canvas.CStateMachine;
import fr.lri.swingstates.canvas.Canvas;
import fr.lri.swingstates.sm.State;
import fr.lri.swingstates.sm.Transition;
import fr.lri.swingstates.sm.transitions.Drag;
import fr.lri.swingstates.sm.transitions.Press;
import fr.lri.swingstates.sm.transitions.Release;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import strokes.Stroke;

/**
 * Shows a stroke scaled into its box, with its name below. A new stroke drawn over it goes to
 * setAbsStroke; a click without drag changes nothing. A given Stroke is never changed.
 */
@SuppressWarnings("serial")
class CanvasStroke extends Canvas {

	private static final int SIZE = 80, MARGIN = 5, NAME_HEIGHT = 18;

	String strokeName;

	Stroke stroke;

	private final CPolyLine line;

	CanvasStroke(Stroke stroke, String strokeName) {
		super(SIZE, SIZE);
		// The column's BoxLayout aligns rows by their minimum width, which a canvas lacks: left
		// alignment gives each row its whole width.
		setAlignmentX(LEFT_ALIGNMENT);
		this.strokeName = strokeName;
		line = (CPolyLine) newPolyLine().setFilled(false);
		newText(MARGIN, SIZE - NAME_HEIGHT, strokeName);
		new CStateMachine(this) {
			Stroke drawn;

			State start = new State() {
				Transition press = new Press(MouseEvent.BUTTON1, ">> drawing") {
					public void action() {
						drawn = new Stroke();
						drawn.add(getPoint());
						line.reset(getPoint());
					}
				};
			};

			State drawing = new State() {
				Transition drag = new Drag(MouseEvent.BUTTON1) {
					public void action() {
						drawn.add(getPoint());
						line.lineTo(getPoint().getX(), getPoint().getY());
					}
				};

				Transition release = new Release(MouseEvent.BUTTON1, ">> start") {
					public void action() {
						if (drawn.size() > 1)
							setAbsStroke(drawn);
						else
							showStroke();
					}
				};
			};
		};
		setAbsStroke(stroke);
	}

	public void setAbsStroke(Stroke stroke) {
		this.stroke = stroke;
		showStroke();
	}

	/**
	 * Scales the stroke into the box above the name, keeping its proportions.
	 */
	private void showStroke() {
		if (stroke.isEmpty())
			return;
		Rectangle2D box = new Rectangle2D.Double(stroke.get(0).getX(), stroke.get(0).getY(), 0, 0);
		for (Point2D point : stroke)
			box.add(point);
		double width = SIZE - 2 * MARGIN, height = SIZE - NAME_HEIGHT - 2 * MARGIN;
		double scale = Math.min(width / Math.max(box.getWidth(), 1), height / Math.max(box.getHeight(), 1));
		double dx = MARGIN + (width - box.getWidth() * scale) / 2 - box.getX() * scale;
		double dy = MARGIN + (height - box.getHeight() * scale) / 2 - box.getY() * scale;
		line.reset(new Point2D.Double(stroke.get(0).getX() * scale + dx, stroke.get(0).getY() * scale + dy));
		for (Point2D point : stroke)
			line.lineTo(point.getX() * scale + dx, point.getY() * scale + dy);
	}
}
