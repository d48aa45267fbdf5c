/*
 * A combo box whose drop-down can show any component in place of its item list, together with a
 * small runnable demo. setPopupComponent looks up the look-and-feel's BasicComboPopup through
 * getComboPopup, clears it and adds the given component, or throws if the UI exposes no such
 * popup. The demo builds a panel with a JXDatePicker month view and a button that steps an Integer
 * selection. It installs that panel as the popup and shows the combo in a frame, all on the event
 * thread.
 */
package serpro.dirf.pgd.components;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicComboPopup;

import org.jdesktop.swingx.JXDatePicker;

public class JComponentComboBox extends JComboBox {
	
	/**
	 * Walks the UI delegate's accessible children in order and returns the first BasicComboPopup;
	 * returns null when there is none, including when n is 0.
	 */
	private BasicComboPopup getComboPopup() {
		int n = getUI().getAccessibleChildrenCount(this);
		for (int i = 0; i<n; i++) {
			Object component = getUI().getAccessibleChild(this, i);
			if (component instanceof BasicComboPopup){
				return (BasicComboPopup) component;
			}
		}
		return null;
	}
	
	public void setPopupComponent(JComponent component) throws Exception {
		BasicComboPopup comboPopup = getComboPopup();
		if(comboPopup != null && comboPopup instanceof JPopupMenu) {
			// Removing everything, normally the list's scroller, means the combo's own items are
			// no longer shown when the popup opens.
			comboPopup.removeAll();
			comboPopup.add(component);
		} else {
			throw new Exception("Could not modify the combo box' popup menu: Try a different look&feel.");
		}
	}
	
	private static void createAndShowGUI() {
		try {
			// A failure here is ignored and the default look-and-feel stays installed; the popup
			// lookup below then runs against that UI.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e1) {
		}
		final JComponentComboBox comboBox = new JComponentComboBox();
		comboBox.setEditable(true);
		
		JPanel popupPanel = new JPanel();
		popupPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		popupPanel.setLayout(new FlowLayout());
		JXDatePicker datePicker = new JXDatePicker();
		@SuppressWarnings("unused")
		JPopupMenu pm = (JPopupMenu) datePicker.getMonthView().getParent();
		// Adding the month view here takes it out of the date picker's own popup, since a Swing
		// component has only one parent.
		popupPanel.add(datePicker.getMonthView());
		popupPanel.add(new JLabel("Hit the bad button: "));
		JButton button = new JButton("Hit me - pleeeaaase!!!");
		button.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				Object selectedItem = comboBox.getSelectedItem();
				// Only Integer selections are stepped and null starts at 0, so clicks go null, 0,
				// 1, 2; a typed String selection is left unchanged.
				if(selectedItem instanceof Integer) {
					int value = ((Integer) selectedItem).intValue();
					value++;
					comboBox.setSelectedItem(new Integer(value));
				} else if (selectedItem == null) {
					comboBox.setSelectedItem(new Integer(0));
				}
			}
		});
		popupPanel.add(button);
		
		try {
			// Runs after the look-and-feel is set, because the popup being replaced belongs to the
			// UI delegate installed at that point.
			comboBox.setPopupComponent(popupPanel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		JPanel demoPanel = new JPanel();
		demoPanel.setBorder(new EmptyBorder(20, 20, 20, 20));
		demoPanel.setLayout(new GridLayout(1, 2, 5, 5));
		demoPanel.add(new JLabel("Demo: "));
		demoPanel.add(comboBox);
		
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(demoPanel);
		frame.pack();
		frame.setVisible(true);
	}
	
	public static void main(String[] args) {
		// Builds the frame on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
