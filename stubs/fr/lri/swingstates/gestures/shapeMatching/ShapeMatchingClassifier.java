// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.gestures.shapeMatching;

import fr.lri.swingstates.gestures.Gesture;
import fr.lri.swingstates.gestures.Score;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 * Matches a stroke against named templates: both are resampled to equidistant points, centred on
 * their centroid and scaled so that their bounding box's larger side is 100; the score is the mean
 * distance between corresponding points, lower is better.
 */
public class ShapeMatchingClassifier {

	private static final int RESAMPLING = 32;

	private static final double SIZE = 100;

	private final Vector<String> classesNames = new Vector<String>();

	private final Vector<Vector<Point2D>> templates = new Vector<Vector<Point2D>>();

	private double threshold = 30;

	private int minimumStrokeLength = 20;

	/**
	 * Reads a file written by save: threshold, minimum length, then a name line and a line of
	 * coordinates per template.
	 */
	public static ShapeMatchingClassifier newClassifier(File file) {
		ShapeMatchingClassifier classifier = new ShapeMatchingClassifier();
		try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			classifier.threshold = Double.parseDouble(reader.readLine());
			classifier.minimumStrokeLength = Integer.parseInt(reader.readLine());
			for (String name; (name = reader.readLine()) != null;) {
				Vector<Point2D> template = new Vector<Point2D>();
				String[] coordinates = reader.readLine().trim().split(" ");
				for (int i = 0; i + 1 < coordinates.length; i += 2)
					template.add(new Point2D.Double(Double.parseDouble(coordinates[i]), Double.parseDouble(coordinates[i + 1])));
				classifier.addClass(name, template);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return classifier;
	}

	public void save(File file) {
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			writer.write(threshold + "\n" + minimumStrokeLength + "\n");
			for (int i = 0; i < templates.size(); i++) {
				StringBuilder line = new StringBuilder(classesNames.get(i)).append('\n');
				for (Point2D point : templates.get(i))
					line.append(point.getX()).append(' ').append(point.getY()).append(' ');
				writer.write(line.append('\n').toString());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addClass(String name, Vector<Point2D> template) {
		classesNames.add(name);
		templates.add(template);
	}

	public Vector<Vector<Point2D>> getTemplates() {
		return templates;
	}

	public Vector<String> getClassesNames() {
		return classesNames;
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public int getMinimumStrokeLength() {
		return minimumStrokeLength;
	}

	public void setMinimumStrokeLength(int minimumStrokeLength) {
		this.minimumStrokeLength = minimumStrokeLength;
	}

	/**
	 * A score per template, best first.
	 */
	public Vector<Score> sortedClasses(Gesture gesture) {
		List<Point2D> stroke = normalized(resample(gesture.getPoints()));
		Vector<Score> scores = new Vector<Score>();
		for (int i = 0; i < templates.size(); i++)
			scores.add(new Score(classesNames.get(i), distance(stroke, i)));
		Collections.sort(scores, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return Double.compare(a.getScore(), b.getScore());
			}
		});
		return scores;
	}

	/**
	 * The best template's class, or null when there is no template, the stroke is shorter than the
	 * minimum, or the best score is over the threshold.
	 */
	public NamedGesture classifyAndResample(Gesture gesture) {
		if (length(gesture.getPoints()) < minimumStrokeLength)
			return null;
		List<Point2D> points = resample(gesture.getPoints());
		List<Point2D> stroke = normalized(points);
		int best = -1;
		double bestScore = 0;
		for (int i = 0; i < templates.size(); i++) {
			double score = distance(stroke, i);
			if (best == -1 || score < bestScore) {
				best = i;
				bestScore = score;
			}
		}
		if (best == -1 || bestScore > threshold)
			return null;
		try {
			AffineTransform fitting = normalization(points).createInverse();
			return new NamedGesture(classesNames.get(best), points, transform(fitting, normalized(resample(templates.get(best)))));
		} catch (NoninvertibleTransformException e) {
			throw new IllegalStateException(e);
		}
	}

	private double distance(List<Point2D> stroke, int template) {
		List<Point2D> points = normalized(resample(templates.get(template)));
		double sum = 0;
		for (int i = 0; i < RESAMPLING; i++)
			sum += stroke.get(i).distance(points.get(i));
		return sum / RESAMPLING;
	}

	private static double length(List<Point2D> points) {
		double length = 0;
		for (int i = 1; i < points.size(); i++)
			length += points.get(i - 1).distance(points.get(i));
		return length;
	}

	private static List<Point2D> resample(List<Point2D> points) {
		double interval = length(points) / (RESAMPLING - 1), covered = 0;
		List<Point2D> result = new ArrayList<Point2D>();
		Point2D previous = points.get(0);
		result.add(previous);
		for (int i = 1; i < points.size() && interval > 0; i++) {
			Point2D next = points.get(i);
			double step = previous.distance(next);
			while (covered + step >= interval && result.size() < RESAMPLING) {
				double f = (interval - covered) / step;
				previous = new Point2D.Double(previous.getX() + f * (next.getX() - previous.getX()), previous.getY() + f
						* (next.getY() - previous.getY()));
				result.add(previous);
				step = previous.distance(next);
				covered = 0;
			}
			covered += step;
			previous = next;
		}
		while (result.size() < RESAMPLING)
			result.add(points.get(points.size() - 1));
		return result;
	}

	/**
	 * Centres the points on their centroid and scales the larger side of their box to 100; a dot
	 * is not scaled.
	 */
	private static AffineTransform normalization(List<Point2D> points) {
		double x = 0, y = 0;
		Rectangle2D box = new Rectangle2D.Double(points.get(0).getX(), points.get(0).getY(), 0, 0);
		for (Point2D point : points) {
			x += point.getX();
			y += point.getY();
			box.add(point);
		}
		double side = Math.max(box.getWidth(), box.getHeight());
		double scale = side == 0 ? 1 : SIZE / side;
		AffineTransform normalization = AffineTransform.getScaleInstance(scale, scale);
		normalization.translate(-x / points.size(), -y / points.size());
		return normalization;
	}

	private static List<Point2D> normalized(List<Point2D> points) {
		return transform(normalization(points), points);
	}

	private static List<Point2D> transform(AffineTransform transform, List<Point2D> points) {
		List<Point2D> result = new ArrayList<Point2D>();
		for (Point2D point : points)
			result.add(transform.transform(point, null));
		return result;
	}
}
