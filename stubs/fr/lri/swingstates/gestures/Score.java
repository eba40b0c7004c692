// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.gestures;

/**
 * A class name with its distance to a stroke: lower is better.
 */
public class Score {

	private final String name;

	private final double score;

	public Score(String name, double score) {
		this.name = name;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public double getScore() {
		return score;
	}
}
