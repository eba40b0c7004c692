/*
 * Canvas for trying strokes against the current recognizer, with two spinners that edit its
 * threshold and minimum stroke length, and a stroking machine bound to this canvas. The spinner
 * listeners fetch the recognizer through panelStrokesSet on every change, so edits reach a
 * recognizer replaced by loading, and update pushes the recognizer's values back into the
 * spinners.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.canvas.CDynamicWidget;
import fr.lri.swingstates.canvas.CText;
import fr.lri.swingstates.canvas.Canvas;

import java.text.DecimalFormat;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TestingArea extends Canvas {

	ShortcutsSet panelStrokesSet;

	private SpinnerNumberModel thresholdModel;

	private CDynamicWidget threshold;

	private SpinnerNumberModel minimumPathLengthModel;

	CDynamicWidget minimumPathLength;

	DecimalFormat decimalFormat;

	@SuppressWarnings("serial")
	public TestingArea(ShortcutsSet panelStrokesSet) {
		super(500, 500);
		this.panelStrokesSet = panelStrokesSet;
		// Pads scores to three integer digits and two decimals: 7.25 prints as 007.25.
		decimalFormat = new DecimalFormat("000.00");

		// recognition threshold
		CText thresholdLabel = newText(10, 10, "Recognition threshold: ");
		// The recognizer's threshold must lie within 1 to 100 or the model constructor throws; the
		// values are Double, matching the cast in the listener.
		thresholdModel = new SpinnerNumberModel(panelStrokesSet.getRecognizer().getThreshold(), 1, 100, 0.5);
		JSpinner spinnerThreshold = new JSpinner(thresholdModel);
		spinnerThreshold.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				TestingArea.this.panelStrokesSet.getRecognizer().setThreshold((Double) thresholdModel.getValue());
			};
		});
		threshold = (CDynamicWidget) newDynamicWidget(spinnerThreshold, thresholdLabel.getMaxX() + 5, 10, 25).setOutlined(false);
		// Keeps the label's x and aligns its vertical center with the spinner's.
		thresholdLabel.translateTo(thresholdLabel.getCenterX(), threshold.getCenterY());

		// minimum path length
		CText pathLengthLabel = newText(10, threshold.getMaxY() + 5, "Minimum path length: ");
		minimumPathLengthModel = new SpinnerNumberModel(panelStrokesSet.getRecognizer().getMinimumStrokeLength(),
		/* min. */1, /* max. */100, /* step */1);
		JSpinner spinnerPathLength = new JSpinner(minimumPathLengthModel);
		spinnerPathLength.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				TestingArea.this.panelStrokesSet.getRecognizer().setMinimumStrokeLength((Integer) minimumPathLengthModel.getValue());
			}
		});
		minimumPathLength = (CDynamicWidget) newDynamicWidget(spinnerPathLength, pathLengthLabel.getMaxX() + 5, threshold.getMaxY() + 5,
				25).setOutlined(false);
		pathLengthLabel.translateTo(pathLengthLabel.getCenterX(), minimumPathLength.getCenterY());

		// align left edge of the spinners
		double xMax = Math.max(thresholdLabel.getMaxX(), pathLengthLabel.getMaxX());
		minimumPathLength.setReferencePoint(0, 0.5).translateTo(xMax + 5, minimumPathLength.getCenterY());
		threshold.setReferencePoint(0, 0.5).translateTo(xMax + 5, threshold.getCenterY());

		// Not stored; this canvas serves as both the machine's area and the element it listens to.
		new StrokingMachine(this, this);
	}

	void update() {
		// Setting the models fires the spinner listeners, which write the same values back to the
		// recognizer.
		minimumPathLengthModel.setValue(panelStrokesSet.getRecognizer().getMinimumStrokeLength());
		thresholdModel.setValue(panelStrokesSet.getRecognizer().getThreshold());
		// refresh the rendering of the spinners on the canvas
		threshold.widgetChanged();
		minimumPathLength.widgetChanged();
	}
}
