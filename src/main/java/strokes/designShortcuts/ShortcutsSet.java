/*
 * Lists the defined stroke shortcuts as a vertical column of CanvasStroke rows and keeps them in
 * step with a shape-matching recognizer that holds one class name and one template per row. The
 * rows' order in the panel must match the order of the recognizer's names and templates, because
 * removal and template edits find a row's position and apply it to both recognizer lists.
 * addStroke asks for a command name, offering names gathered from the menus and component trees of
 * the other windows, then adds both. Loading a file replaces the recognizer and rebuilds every row
 * from it.
 */
package strokes.designShortcuts;

import fr.lri.swingstates.gestures.shapeMatching.ShapeMatchingClassifier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import strokes.Stroke;

class ShortcutsSet extends JScrollPane {

	/**
	 * Holds the CanvasStroke rows top to bottom; a row's component index is its index in the
	 * recognizer.
	 */
	private JPanel panel;

	private ShapeMatchingClassifier recognizer;

	private DesignShortcuts designShortcuts;

	public ShortcutsSet(DesignShortcuts designShortcuts) {
		this.designShortcuts = designShortcuts;
		recognizer = new ShapeMatchingClassifier();

		// the panel
		panel = new JPanel();
		panel.setBackground(Color.WHITE);
		setBackground(Color.WHITE);
		// Fixes the column at 120 px wide; the preferred height of 1 requests no height of its
		// own.
		setPreferredSize(new Dimension(120, 1));
		setMinimumSize(new Dimension(getPreferredSize().width, getMinimumSize().height));
		setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		setViewportView(panel);
		// Rows stack vertically and keep their own size, since each row's maximum is set to its
		// preferred size.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
	}

	@SuppressWarnings("unchecked")
	private void collectOnMenu(JMenu menu, RootPaneContainer topLevel, DefaultComboBoxModel listAccessiblesModel) {
		int nbMenuComponents = menu.getMenuComponentCount();
		for (int j = 0; j < nbMenuComponents; j++) {
			Component menuComponent = menu.getMenuComponent(j);
			// Submenus are walked recursively, and items with a null action command are skipped.
			if (menuComponent instanceof JMenu)
				collectOnMenu((JMenu) menuComponent, topLevel, listAccessiblesModel);
			else if ((menuComponent instanceof JMenuItem) && (((JMenuItem) menuComponent).getActionCommand() != null)) {
				listAccessiblesModel.addElement(((JMenuItem) menuComponent).getAccessibleContext().getAccessibleName());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void collectOnComponent(Component component, DefaultComboBoxModel listAccessiblesModel) {
		String commandName = getActionCommand(component);
		// Empty names and names already in the model are skipped, so a command reachable from
		// several components is listed once.
		if (commandName != null && commandName.length() != 0 && listAccessiblesModel.getIndexOf(commandName) == -1)
			listAccessiblesModel.addElement(commandName);
		if (component instanceof Container) {
			int nbChildren = ((Container) component).getComponentCount();
			for (int i = 0; i < nbChildren; i++)
				collectOnComponent(((Container) component).getComponent(i), listAccessiblesModel);
		} else
			return;
	}

	/**
	 * return a name for a command that the component could trigger. This name is either the accessible name of the component, if any, or its action's command text, if any
	 */
	static String getActionCommand(Component component) {
		// A button with no accessible name gets one as a lasting side effect: first its action
		// command, then its Action's NAME, which overwrites it. For example, command "save" with
		// an Action named "Save File" yields "Save File".
		if (component.getAccessibleContext().getAccessibleName() == null && component instanceof AbstractButton) {
			AbstractButton abstractButton = (AbstractButton) component;
			if (abstractButton.getActionCommand() != null)
				component.getAccessibleContext().setAccessibleName(abstractButton.getActionCommand());
			if (abstractButton.getAction() != null) {
				component.getAccessibleContext().setAccessibleName((String) abstractButton.getAction().getValue(Action.NAME));
			}
		}
		// Only components that expose an accessible action yield a name; for the rest null is
		// returned even if a name was just assigned above.
		if (component.getAccessibleContext().getAccessibleAction() != null)
			return component.getAccessibleContext().getAccessibleName();
		else
			return null;
	}

	private void collect(Component component, DefaultComboBoxModel listAccessiblesModel) {
		// A window with a root pane contributes its menu bar items first and then the command
		// names in its content pane; any other component is walked as a plain tree.
		if (component instanceof RootPaneContainer) {
			JMenuBar menubar = ((RootPaneContainer) component).getRootPane().getJMenuBar();
			if (menubar != null) {
				int nbMenus = menubar.getMenuCount();
				for (int i = 0; i < nbMenus; i++) {
					JMenu menu = menubar.getMenu(i);
					if (menubar.getTopLevelAncestor() != null) {
						collectOnMenu(menu, (RootPaneContainer) component, listAccessiblesModel);
					} else {
						System.err.println("Top level of a JMenuBar must be set before defining stroke shortcuts.");
					}
				}
			}
			collectOnComponent(((RootPaneContainer) component).getContentPane(), listAccessiblesModel);
		} else
			collectOnComponent(component, listAccessiblesModel);
	}

	/**
	 * Gathers command names from every window returned by getOtherWindows.
	 */
	void collectAccessibleActions(DefaultComboBoxModel listAccessiblesModel) {
		ArrayList<Window> windows = designShortcuts.getOtherWindows();
		for (Iterator<Window> iterator = windows.iterator(); iterator.hasNext();) {
			Window window = iterator.next();
			collect(window, listAccessiblesModel);
		}
	}

	private void addCanvasStroke(Stroke stroke, String strokeName) {
		// Editing the row's stroke replaces the recognizer template at the row's panel index;
		// while the row is not in the panel the index is -1 and only the row changes.
		final CanvasStroke canvasStroke = new CanvasStroke(stroke, strokeName) {
			@Override
			public void setAbsStroke(Stroke stroke) {
				super.setAbsStroke(stroke);
				int index = indexOf(this);
				if (index != -1)
					recognizer.getTemplates().set(index, stroke);
			}
		};

		// size
		canvasStroke.setAntialiased(true);
		// Widens the row by 20 px for the minus button: a 100 by 40 px stroke becomes 120 px wide,
		// and the 12 px button sits at x 105 and y 14, ending at 117 and 26, so it is vertically
		// centered.
		canvasStroke.setPreferredSize(new Dimension((int) canvasStroke.getPreferredSize().getWidth() + 20, (int) canvasStroke
				.getPreferredSize().getHeight()));
		canvasStroke.setMaximumSize(canvasStroke.getPreferredSize());

		// minus button
		new PlusMinusButton("-", canvasStroke.getPreferredSize().getWidth() - 15,
				canvasStroke.getPreferredSize().getHeight() / 2.0 - 6.0, 12, canvasStroke) {
			@Override
			public void actionButton() {
				// By the row's position, as an earlier row may have the same name.
				int index = indexOf(canvasStroke);
				// Removing at the same index from names and templates keeps both lists aligned
				// with each other and, once the row is gone, with the panel; the index has to be
				// read before panel.remove.
				recognizer.getClassesNames().remove(index);
				recognizer.getTemplates().remove(index);
				panel.remove(canvasStroke);
				panel.revalidate();
				panel.repaint();
			}
		};

		panel.add(canvasStroke);
		panel.revalidate();
	}

	/**
	 * Compares by identity, so two rows with the same name and stroke stay distinct; returns the
	 * position among all panel components, or -1 when absent.
	 */
	int indexOf(CanvasStroke canvasStroke) {
		Component components[] = panel.getComponents();
		for (int i = 0; i < components.length; i++)
			if (components[i] instanceof CanvasStroke && components[i] == canvasStroke)
				return i;
		return -1;
	}

	void addStroke(final Stroke stroke) {
		// UI
		final JFrame inputName = new JFrame();
		inputName.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		final JTextField freeName = new JTextField();
		final JButton ok = new JButton("Ok");
		// The field starts empty.
		ok.setEnabled(false);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String strokeName = freeName.getText();
				// Every row whose name equals the typed one exactly, case included, raises its own
				// Yes/No question, so two matching rows ask twice.
				Component components[] = panel.getComponents();
				for (int i = 0; i < components.length; i++)
					if (components[i] instanceof CanvasStroke && ((CanvasStroke) components[i]).strokeName.compareTo(strokeName) == 0) {
						// warning
						Object[] options = { "Yes", "No" };
						int n = JOptionPane
								.showOptionDialog(
										inputName,
										"This command name is already associated to a stroke."
												+ "Do you want to define an additional mapping for this command?",
										"Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
										options[0]);
						// No (index 1) returns with the frame still open for another name; Yes, or
						// closing the dialog, which returns -1, moves on to the next match and
						// then adds the stroke.
						if (n == 1)
							return;
					}
				inputName.dispose();
				recognizer.addClass(strokeName, stroke);
				addCanvasStroke(stroke, strokeName);
			}
		});
		final JComboBox listAccessibles = new JComboBox();
		final DefaultComboBoxModel listAccessiblesModel = new DefaultComboBoxModel();
		// Choosing an entry copies it into the text field, which, through the document listener
		// below, enables Ok.
		listAccessibles.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				freeName.setText(listAccessibles.getSelectedItem().toString());
			}
		});
		freeName.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				ok.setEnabled((freeName.getText().length() != 0));
			}

			public void insertUpdate(DocumentEvent e) {
				ok.setEnabled((freeName.getText().length() != 0));
			}

			public void removeUpdate(DocumentEvent e) {
				ok.setEnabled((freeName.getText().length() != 0));
			}
		});
		freeName.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// adds the typed name to the combo box
				listAccessiblesModel.addElement(freeName.getText());
			}
		});
		listAccessibles.setModel(listAccessiblesModel);
		// Collected before the layout below, because the combo box's preferred width depends on
		// its entries and in turn sets the text field's width.
		collectAccessibleActions(listAccessiblesModel);
		freeName.setPreferredSize(new Dimension((int) listAccessibles.getPreferredSize().getWidth(), (int) freeName.getPreferredSize()
				.getHeight()));
		inputName.getContentPane().setLayout(new BorderLayout());
		inputName.getContentPane().add(freeName, BorderLayout.NORTH);
		inputName.getContentPane().add(listAccessibles, BorderLayout.CENTER);
		inputName.getContentPane().add(ok, BorderLayout.SOUTH);
		inputName.pack();
		inputName.setVisible(true);
	}

	public ShapeMatchingClassifier getRecognizer() {
		return recognizer;
	}

	public void saveStrokesSet(File file) {
		recognizer.save(file);
	}

	public void loadStrokesSet(File file) {
		panel.removeAll();
		recognizer = ShapeMatchingClassifier.newClassifier(file);
		int i = 0;
		// Names and templates are paired by position: names [a, b] with templates [t0, t1] give
		// rows a/t0 then b/t1, keeping panel and recognizer indexes equal.
		for (String className : recognizer.getClassesNames()) {
			Stroke stroke = new Stroke();
			stroke.addAll(recognizer.getTemplates().get(i));
			addCanvasStroke(stroke, className);
			i++;
		}
	}
}
