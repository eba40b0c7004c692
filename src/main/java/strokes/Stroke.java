package strokes;

import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * A stroke's points as drawn. It is handed to the recognizer as a template, so it is never changed
 * once drawn.
 */
@SuppressWarnings("serial")
public class Stroke extends Vector<Point2D> {
}
