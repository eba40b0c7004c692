package strokes.designShortcuts;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import strokes.Stroke;

/**
 * The design window: a canvas to draw a new stroke with its "+" button above the shortcut column,
 * the testing area, and a File menu to save and load the set. An application opens it once its own
 * windows show, to get its commands offered as names.
 */
@SuppressWarnings("serial")
public class DesignShortcuts extends JFrame {

	final ShortcutsSet shortcutsSet;

	final TestingArea testingArea;

	final CanvasStroke newStroke;

	public DesignShortcuts() {
		super("Design stroke shortcuts");
		shortcutsSet = new ShortcutsSet(this);
		testingArea = new TestingArea(shortcutsSet);
		// Like a row of the column: 20 px more for the button.
		newStroke = new CanvasStroke(new Stroke(), "");
		Dimension size = newStroke.getPreferredSize();
		newStroke.setPreferredSize(new Dimension(size.width + 20, size.height));
		new PlusMinusButton("+", size.width + 5, size.height / 2.0 - 6.0, 12, newStroke) {
			@Override
			public void actionButton() {
				if (!newStroke.stroke.isEmpty())
					shortcutsSet.addStroke(newStroke.stroke);
			}
		};

		JMenuItem save = new JMenuItem("Save...");
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showSaveDialog(DesignShortcuts.this) == JFileChooser.APPROVE_OPTION)
					shortcutsSet.saveStrokesSet(chooser.getSelectedFile());
			}
		});
		JMenuItem load = new JMenuItem("Load...");
		load.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(DesignShortcuts.this) == JFileChooser.APPROVE_OPTION) {
					shortcutsSet.loadStrokesSet(chooser.getSelectedFile());
					testingArea.update();
				}
			}
		});
		JMenu file = new JMenu("File");
		file.add(save);
		file.add(load);
		setJMenuBar(new JMenuBar());
		getJMenuBar().add(file);

		JPanel column = new JPanel(new BorderLayout());
		column.add(newStroke, BorderLayout.NORTH);
		column.add(shortcutsSet, BorderLayout.CENTER);
		getContentPane().add(column, BorderLayout.WEST);
		getContentPane().add(testingArea, BorderLayout.CENTER);
		pack();
		setVisible(true);
	}

	/**
	 * The application's other windows that are showing.
	 */
	ArrayList<Window> getOtherWindows() {
		ArrayList<Window> windows = new ArrayList<Window>();
		for (Window window : Window.getWindows())
			if (window != this && window.isShowing())
				windows.add(window);
		return windows;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new DesignShortcuts().setDefaultCloseOperation(EXIT_ON_CLOSE);
			}
		});
	}
}
