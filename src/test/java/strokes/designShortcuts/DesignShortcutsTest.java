/*
 * Runs each step on the Swing event thread and waits for it, so the assertions read a settled
 * window. Each test opens a DesignShortcuts and drives it only through the helpers below. Clicks
 * that may open a modal window are posted for later, and dialogs are polled for, because a direct
 * call would block under a modal dialog. Every window is disposed after each test, so window
 * lookups find only the current test's windows.
 */
package strokes.designShortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import strokes.Stroke;

/**
 * Drives the design window as a user does: mouse events on its canvases, the name window's field
 * and Ok, the menu, the dialogs; reads back the rows, the recognizer and the pixels shown.
 */
public class DesignShortcutsTest {

	/**
	 * Strokes as flat x, y pairs: V has three points, 20,10 to 45,60 to 70,10, and Z has four.
	 */
	static final int[] V = { 20, 10, 45, 60, 70, 10 }, Z = { 10, 10, 60, 10, 10, 60, 60, 60 };

	/**
	 * The tests expect BLUE painted after a stroke the set recognizes, and red after one it does
	 * not.
	 */
	static final Color BLUE = new Color(72, 61, 139), RED = Color.RED;

	/**
	 * Holds the file that the save and load test writes; it is removed after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	DesignShortcuts design;

	/**
	 * Disposes every window, the name window and the dialogs included, so nameWindow and dialog in
	 * the next test cannot find a leftover.
	 */
	@After
	public void closeWindows() throws Exception {
		run(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	@Test
	public void opensWithItsParts() throws Exception {
		open();
		assertTrue(design.isShowing());
		// The new-stroke canvas and the shortcut column sit in the same column panel.
		assertSame(design.shortcutsSet.getParent(), design.newStroke.getParent());
		assertSame(design.getContentPane(), design.testingArea.getParent());
		// The two children are the spinners that later tests read by index, threshold first.
		assertEquals(2, design.testingArea.getComponentCount());
		JMenu file = design.getJMenuBar().getMenu(0);
		assertEquals("Save...", file.getItem(0).getText());
		assertEquals("Load...", file.getItem(1).getText());
	}

	@Test
	public void addsANamedShortcut() throws Exception {
		open();
		draw(design.newStroke, 0, V);
		// A press and release at one point. The canvas is built 80 by 80, so the + square spans 85
		// to 97 across and 34 to 46 down, and 91, 40 is its center; a one-point stroke leaves the
		// drawn V in place.
		draw(design.newStroke, 0, 91, 40);
		JFrame input = nameWindow();
		// Ok stays disabled while the name field is empty.
		assertFalse(find(input, JButton.class, "Ok").isEnabled());
		type(input, "copy");
		assertTrue(find(input, JButton.class, "Ok").isEnabled());
		click(find(input, JButton.class, "Ok"));
		assertEquals(1, rows().size());
		assertEquals("copy", rows().get(0).strokeName);
		assertEquals("[copy]", design.shortcutsSet.getRecognizer().getClassesNames().toString());
		// The template is the canvas's own Stroke object, not a copy.
		assertSame(design.newStroke.stroke, design.shortcutsSet.getRecognizer().getTemplates().get(0));
	}

	@Test
	public void aNameAlreadyInTheColumnAsksYesOrNo() throws Exception {
		open();
		add("copy", V);
		// The second copy reuses a name already in the column, which opens a yes-or-no dialog.
		add("copy", Z);
		// No adds nothing and leaves the name window open for another try.
		answer("No");
		assertEquals(1, rows().size());
		assertTrue(nameWindow().isShowing());
		click(find(nameWindow(), JButton.class, "Ok"));
		// Yes keeps both rows under one name, each with its own template.
		answer("Yes");
		assertEquals(2, rows().size());
		assertEquals(2, design.shortcutsSet.getRecognizer().getTemplates().size());
	}

	@Test
	public void offersTheCommandsOfOtherWindows() throws Exception {
		// A showing application window whose commands are a menu item, an item of a submenu, and a
		// button.
		run(() -> {
			JFrame application = new JFrame();
			JMenu edit = new JMenu("Edit"), more = new JMenu("More");
			edit.add(new JMenuItem("Copy"));
			more.add(new JMenuItem("Paste special"));
			edit.add(more);
			application.setJMenuBar(new JMenuBar());
			application.getJMenuBar().add(edit);
			application.getContentPane().add(new JButton("Print"));
			application.pack();
			application.setVisible(true);
		});
		open();
		draw(design.newStroke, 0, V);
		draw(design.newStroke, 0, 91, 40);
		JFrame input = nameWindow();
		JComboBox<?> commands = find(input, JComboBox.class, null);
		// The list holds the leaf menu items, the submenu's included, then the button, and the
		// field starts with the first.
		assertEquals(3, commands.getItemCount());
		assertEquals("Copy Paste special Print", commands.getItemAt(0) + " " + commands.getItemAt(1) + " " + commands.getItemAt(2));
		assertEquals("Copy", find(input, JTextField.class, null).getText());
		type(input, "Mine");
		// Firing the field's action, as Enter does, appends the typed name to the list.
		run(() -> find(nameWindow(), JTextField.class, null).postActionEvent());
		assertEquals("Mine", commands.getItemAt(3));
	}

	@Test
	public void minusRemovesTheRowAndItsClass() throws Exception {
		open();
		add("copy", V);
		add("paste", Z);
		// The point that clicks + on the new-stroke canvas hits the minus of the first row, which
		// removes the row and its class.
		draw(rows().get(0), 0, 91, 40);
		assertEquals(1, rows().size());
		assertEquals("paste", rows().get(0).strokeName);
		assertEquals("[paste]", design.shortcutsSet.getRecognizer().getClassesNames().toString());
		add("paste", V);
		answer("Yes");
		draw(rows().get(1), 0, 91, 40);
		// Of two rows named paste, removing the second leaves the first row's template in the
		// recognizer.
		assertSame(rows().get(0).stroke, design.shortcutsSet.getRecognizer().getTemplates().get(0));
	}

	@Test
	public void redrawingARowReplacesItsTemplate() throws Exception {
		open();
		add("copy", V);
		add("paste", V);
		Stroke before = rows().get(1).stroke;
		draw(rows().get(1), 0, Z);
		// A one-point stroke on a row changes nothing, so the row keeps the four-point Z.
		draw(rows().get(1), 0, 30, 30);
		assertEquals(4, rows().get(1).stroke.size());
		assertSame(rows().get(1).stroke, design.shortcutsSet.getRecognizer().getTemplates().get(1));
		assertSame(rows().get(0).stroke, design.shortcutsSet.getRecognizer().getTemplates().get(0));
		// The replaced Stroke keeps its three points: redrawing builds a new Stroke rather than
		// changing the old one.
		assertEquals(3, before.size());
	}

	@Test
	public void triesStrokesInTheTestingArea() throws Exception {
		open();
		// The offset of 150 draws in the middle of the testing area; with no template, every
		// stroke shows red.
		draw(design.testingArea, 150, V);
		assertTrue(shows(design.testingArea, RED));
		add("copy", V);
		draw(design.testingArea, 150, V);
		assertTrue(shows(design.testingArea, BLUE) && shows(design.testingArea, Color.DARK_GRAY));
		// Waits past the one-second animation; the dark gray shown with it must be gone
		// afterwards.
		Thread.sleep(1500);
		assertFalse(shows(design.testingArea, Color.DARK_GRAY));
		draw(design.testingArea, 150, Z);
		assertTrue(shows(design.testingArea, RED) && !shows(design.testingArea, BLUE));
		// Back at start, a press on the score line starts no stroke.
		Thread.sleep(300);
		// A V four times as large, which would be recognized if the press began a stroke, so no
		// blue shows that it did not.
		draw(design.testingArea, 0, 20, 72, 120, 272, 220, 72);
		assertFalse(shows(design.testingArea, BLUE));
	}

	@Test
	public void spinnersTuneTheRecognizer() throws Exception {
		open();
		add("copy", V);
		final JSpinner threshold = (JSpinner) design.testingArea.getComponent(0);
		final JSpinner minimumLength = (JSpinner) design.testingArea.getComponent(1);
		// smallV is V at a fifth of its size; bentV moves V's middle point left and its last point
		// down.
		int[] smallV = { 4, 2, 9, 12, 14, 2 }, bentV = { 20, 10, 35, 60, 70, 20 };
		draw(design.testingArea, 150, smallV);
		assertTrue(shows(design.testingArea, BLUE));
		set(minimumLength, 100);
		draw(design.testingArea, 150, smallV);
		// With the minimum length at 100, the small V shows red, while the full-size bent V still
		// shows blue.
		assertTrue(shows(design.testingArea, RED));
		draw(design.testingArea, 150, bentV);
		assertTrue(shows(design.testingArea, BLUE));
		set(threshold, 1.0);
		draw(design.testingArea, 150, bentV);
		// With the threshold at 1.0, the same bent V is no longer recognized.
		assertTrue(shows(design.testingArea, RED));
	}

	@Test
	public void aStrokeBegunDuringTheAnimationOrTheFeedbackIsClassifiedAlone() throws Exception {
		open();
		add("copy", V);
		draw(design.testingArea, 150, V);
		// The second V begins while the first one's animation runs, and it is still classified on
		// its own.
		draw(design.testingArea, 150, V);
		assertTrue(shows(design.testingArea, BLUE));
		draw(design.testingArea, 150, Z);
		// Likewise a V drawn right after the red feedback of the Z.
		draw(design.testingArea, 150, V);
		assertTrue(shows(design.testingArea, BLUE));
	}

	@Test
	public void savesAndLoadsTheSet() throws Exception {
		open();
		add("copy", V);
		add("paste", Z);
		set((JSpinner) design.testingArea.getComponent(0), 42.5);
		File file = new File(folder.getRoot(), "set");
		// Saving writes the threshold too, 42.5 here.
		choose(design.getJMenuBar().getMenu(0).getItem(0), file);
		// A second design window, with no rows yet, loads the file, and design now names this
		// window.
		open();
		choose(design.getJMenuBar().getMenu(0).getItem(1), file);
		assertEquals("copy", rows().get(0).strokeName);
		assertEquals("paste", rows().get(1).strokeName);
		assertEquals(42.5, ((JSpinner) design.testingArea.getComponent(0)).getValue());
		draw(design.testingArea, 150, Z);
		// The loaded set recognizes the Z.
		assertTrue(shows(design.testingArea, BLUE));
	}

	/**
	 * Builds the window on the event thread and waits for it.
	 */
	void open() throws Exception {
		run(() -> design = new DesignShortcuts());
	}

	/** Draws the stroke on the new-stroke canvas, presses "+" and clicks Ok on the name. */
	void add(String name, int... stroke) throws Exception {
		draw(design.newStroke, 0, stroke);
		draw(design.newStroke, 0, 91, 40);
		type(nameWindow(), name);
		click(find(nameWindow(), JButton.class, "Ok"));
	}

	/**
	 * Each component of the column's scroll view is one row, in order.
	 */
	List<CanvasStroke> rows() {
		List<CanvasStroke> rows = new ArrayList<CanvasStroke>();
		for (Component row : ((Container) design.shortcutsSet.getViewport().getView()).getComponents())
			rows.add((CanvasStroke) row);
		return rows;
	}

	/** Presses at the first point, drags through the others and releases at the last one. */
	static void draw(final Component canvas, final int offset, final int... xy) throws Exception {
		// Loops once per point plus once more: index 0 presses, the index equal to the length
		// releases at the last pair, and the rest drag. For V: press 20,10, drag 45,60, drag
		// 70,10, release 70,10.
		for (int i = 0; i <= xy.length; i += 2) {
			final int id = i == 0 ? MouseEvent.MOUSE_PRESSED : i == xy.length ? MouseEvent.MOUSE_RELEASED : MouseEvent.MOUSE_DRAGGED;
			final int x = offset + xy[Math.min(i, xy.length - 2)], y = offset + xy[Math.min(i, xy.length - 2) + 1];
			// Press and drag carry the button-down mask and the release none, and drags name no
			// button, as AWT's do; each event is dispatched and waited for on the event thread.
			run(() -> canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(),
					id == MouseEvent.MOUSE_RELEASED ? 0 : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
					id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1)));
		}
	}

	/** Whether the component shows a pixel of that color; for red, any red on white. */
	static boolean shows(final Component component, final Color color) throws Exception {
		// Paints the component into an image of its size on the event thread, then scans every
		// pixel.
		final BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		run(() -> component.paint(image.getGraphics()));
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++) {
				Color pixel = new Color(image.getRGB(x, y));
				// Red matches a full red channel with equal green and blue under 200, so an
				// antialiased 255, 120, 120 counts while white does not; any other color must
				// match exactly.
				if (color == RED ? pixel.getRed() == 255 && pixel.getGreen() == pixel.getBlue() && pixel.getGreen() < 200 : pixel
						.equals(color))
					return true;
			}
		return false;
	}

	/**
	 * The name window is the showing frame that holds a combo box; if there is none, the call
	 * throws an AssertionError.
	 */
	static JFrame nameWindow() {
		for (Window window : Window.getWindows())
			if (window.isShowing() && window instanceof JFrame && find(window, JComboBox.class, null) != null)
				return (JFrame) window;
		throw new AssertionError("no name window");
	}

	static void type(final Window window, final String text) throws Exception {
		run(() -> find(window, JTextField.class, null).setText(text));
	}

	/** Clicks later, as the click may open a modal dialog, then waits until the click is handled. */
	static void click(final AbstractButton button) throws Exception {
		// doClick runs later, so a modal dialog it opens cannot block the test; the empty task
		// still runs under the dialog's own event loop, so the wait returns.
		SwingUtilities.invokeLater(() -> button.doClick());
		run(() -> {
		});
	}

	static void set(final JSpinner spinner, final Object value) throws Exception {
		run(() -> spinner.setValue(value));
	}

	/** Clicks the button of that text in the modal dialog that shows. */
	static void answer(String text) throws Exception {
		click(find(dialog(), JButton.class, text));
	}

	/** Clicks the menu item, then picks the file in the file chooser that opens. */
	static void choose(final JMenuItem item, final File file) throws Exception {
		click(item);
		// The chooser opens only after the click is handled, so the dialog is polled for.
		final JFileChooser chooser = find(dialog(), JFileChooser.class, null);
		run(() -> {
			chooser.setSelectedFile(file);
			// Approving closes the chooser as its button would, and the menu item's handler goes
			// on with the chosen file.
			chooser.approveSelection();
		});
		// Waits until that handler has saved or loaded.
		run(() -> {
		});
	}

	static JDialog dialog() throws Exception {
		// Polls up to 100 times, 50 ms apart, about five seconds in all.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					return (JDialog) window;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	static <T> T find(Container container, Class<T> type, String text) {
		for (Component child : container.getComponents()) {
			// Searches depth first and returns the first match; text is compared by casting to
			// AbstractButton, so a text is given only with button types.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void run(Runnable runnable) throws Exception {
		// An exception thrown by the task comes back wrapped in an InvocationTargetException.
		SwingUtilities.invokeAndWait(runnable);
	}
}
