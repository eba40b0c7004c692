/*
 * Canvas state machine that draws strokes as ink, records them as a gesture and reacts to the
 * recognizer's verdict. Its four states' transitions reach the shared ink polyline, gesture and
 * current beautify animation through this object, and init creates the ink and gesture before any
 * transition uses them.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.canvas.CElement;
import fr.lri.swingstates.canvas.CPolyLine;
import fr.lri.swingstates.canvas.CStateMachine;
import fr.lri.swingstates.canvas.CText;
import fr.lri.swingstates.gestures.Gesture;
import fr.lri.swingstates.gestures.Score;
import fr.lri.swingstates.sm.State;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.Vector;

import strokes.BeautifyAnimation;

final class StrokingMachine extends CStateMachine {

	CPolyLine ink;

	Gesture gest;

	BeautifyAnimation beautifyAnimation;

	public State start = new StartState(this);

	public State stroking = new StrokingState(this);

	State beautifying = new BeautifyingState(this);

	State nonrecognized = new NonrecognizedState(this);

	final TestingArea area;

	StrokingMachine(TestingArea area, CElement widget) {
		super(widget);
		this.area = area;
	}

	public void init() {
		ink = (CPolyLine) area.newPolyLine().setFilled(false);
		gest = new Gesture();
	}

	final void startInk(Point2D pt) {
		ink.reset(pt).setOutlinePaint(Color.BLACK).setFilled(false).setDrawable(true).setAntialiased(true)
				.setTransparencyOutline(0.7f);
		// The startPoint marker is moved to the press point and raised above all shapes only when
		// the canvas holds a shape with that tag.
		if (area.getTag("startPoint") != null) {
			area.getTag("startPoint").setFillPaint(Color.ORANGE).translateTo(pt.getX(), pt.getY()).setFilled(true).setDrawable(true)
					.aboveAll().setTransparencyFill(0.7f);
		}
	}

	final void printScores(boolean success) {
		area.removeShapes(area.getTag("list-score"));
		// Scores start 10 px below the path-length spinner, and each line goes 5 px below the
		// previous one: a spinner bottom of 60 puts lines at 70, then at 90 if the first ends at
		// 85. A score of 3.5 reads " [003.50] name".
		double y = area.minimumPathLength.getMaxY() + 10;
		boolean first = true;
		Vector<Score> sortedClasses = area.panelStrokesSet.getRecognizer().sortedClasses(gest);
		for (Iterator<Score> iterator = sortedClasses.iterator(); iterator.hasNext();) {
			Score score = iterator.next();
			CText line = (CText) area.newText(10, y,
					" [" + area.decimalFormat.format(score.getScore()) + "] " + score.getName()).addTag("list-score");
			// Only the first listed score is colored: purple-blue on success, red on failure.
			if (first) {
				first = false;
				if (success)
					line.setFillPaint(new Color(72, 61, 139));
				else
					line.setFillPaint(Color.RED);
			}
			y = line.getMaxY() + 5;
		}
	}
}
