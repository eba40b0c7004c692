// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.animations;

import fr.lri.swingstates.canvas.Canvas;
import fr.lri.swingstates.events.VirtualEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Steps t from 0 to 1 on a Swing timer over one second, then stops. Once stopped, by its end or by
 * stop(), the canvas's machines get the event that AnimationStopped matches, after the event being
 * handled.
 */
public abstract class Animation {

	private static final int DURATION = 1000, DELAY = 25;

	protected Canvas canvas;

	private Timer timer;

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	protected abstract void step(double t);

	public void start() {
		final long begin = System.currentTimeMillis();
		step(0);
		timer = new Timer(DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				double t = Math.min(1, (System.currentTimeMillis() - begin) / (double) DURATION);
				step(t);
				if (t == 1)
					stop();
			}
		});
		timer.start();
	}

	public void stop() {
		if (timer == null || !timer.isRunning())
			return;
		timer.stop();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				canvas.dispatch(new VirtualEvent("AnimationStopped", Animation.this));
			}
		});
	}
}
